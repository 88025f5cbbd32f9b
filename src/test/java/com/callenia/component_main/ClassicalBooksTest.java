/*
 * Covers the three classical-text naming tiles, which differ in their screen titles and in the
 * book the names are drawn from. Rows are reached by adapter position after scrolling them into
 * view, and the list's sources are read from the adapter data. The tests follow a name from the
 * form through the list, its details and TheSourceDetailsActivity, check the surname toast and the
 * VIP offer once free uses run out, and check that favourite state set on a row or in details,
 * including a quick double tap, shows up correctly on the other.
 */
package com.callenia.component_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.AppTest;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.component_main.view.ClassicalPoetryNameActivity;
import com.callenia.component_main.view.ClassicalPoetryNameDetailsActivity;
import com.callenia.component_main.view.ClassicalPoetryNameListActivity;
import com.callenia.component_main.view.TheSourceDetailsActivity;
import com.callenia.component_user.view.OpenVIPActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClassicalBooksTest extends AppTest {
    private static final String PHONE = "13800000071";

    /**
     * Looks the id up inside the given row only, so a text from a neighbouring row cannot be
     * picked by mistake.
     */
    private String text(View row, String id) {
        return ((TextView) row.findViewById(id(id))).getText().toString();
    }

    /** The list row at position, scrolled into view. */
    private View row(int position) {
        // Scrolled first so a holder is bound; findViewHolderForAdapterPosition returns null for a
        // position with no bound view, and the access would then throw.
        RecyclerView list = (RecyclerView) device.find("rv_name_list");
        list.scrollToPosition(position);
        device.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View row, String id) {
        device.tap(row.findViewById(id(id)));
    }

    /** The sources of the names the list holds. */
    @SuppressWarnings("unchecked")
    private Set<String> listedSources() {
        Set<String> titles = new HashSet<>();
        RecyclerView list = (RecyclerView) device.find("rv_name_list");
        for (ClassicalPoetryNameListBean.ListBean bean : (List<ClassicalPoetryNameListBean.ListBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(bean.getTitle());
        }
        return titles;
    }

    /** Turns the open picker to the option at index and confirms. */
    private void pick(int index) {
        // Searches the first window device lists, where the open picker dialog is expected, then
        // confirms the choice with 确定.
        NumberPicker picker = findPicker(device.windows().get(0));
        picker.setValue(index);
        device.click("确定");
    }

    /**
     * Depth-first with children searched before the view itself, returning the first NumberPicker
     * found, or null when there is none.
     */
    private static NumberPicker findPicker(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = findPicker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return v instanceof NumberPicker ? (NumberPicker) v : null;
    }

    private void openList(String tile, String surname) {
        device.click(tile);
        device.type("et_input_surnames", surname);
        device.click("rl_the_name_btn");
    }

    @Test
    public void tangPoemNameLeadsToDetailsAndSourceTextAndAnotherTileToItsOwnBook() {
        loginBySms(PHONE);
        device.back();
        // Enough free uses that submitting the form leads straight to the list.
        device.server.account(PHONE).freeNum = 9;
        device.click("唐诗起名");
        assertEquals("唐诗起名", text("tv_title"));
        device.type("et_input_surnames", "李");
        device.click("rb_female");
        device.click("tv_take_the_word");
        // Option index 2 of the word-taking picker reads 相邻.
        pick(2);
        assertEquals("相邻", text("tv_take_the_word"));
        device.click("rl_the_name_btn");

        assertEquals(ClassicalPoetryNameListActivity.class, device.current().getClass());
        assertEquals("唐诗起名列表", text("tv_title"));
        Set<String> tangSources = listedSources();
        device.click("tv_the_refresh");
        // This list's filter drawer offers 指定五行, and tv_determine_btn closes it.
        assertTrue(device.dialog(), device.dialog().contains("指定五行"));
        device.click("tv_determine_btn");
        assertNull(device.dialog());
        String name = text(row(0), "tv_name"), source = text(row(0), "tv_provenance");
        // A name is the surname plus two characters.
        assertTrue(name, name.startsWith("李") && name.length() == 3);
        tap(row(0), "ll_layout");
        assertEquals("已收藏", text(row(0), "tv_collection"));

        // Clicking the name text opens its details, which already show the favourite set on the
        // row.
        device.click(name);
        assertEquals(ClassicalPoetryNameDetailsActivity.class, device.current().getClass());
        assertEquals("唐诗起名详情", text("tv_title"));
        assertEquals(name, text("tv_name_info"));
        assertEquals("已收藏", text("tv_collection"));
        assertEquals(source, text("tv_title_name"));
        device.click("查看解析");
        assertEquals(TheSourceDetailsActivity.class, device.current().getClass());
        assertEquals(source, text("tv_title_info"));
        // picked 相邻: the two characters stand side by side in the line
        assertTrue(webText("tv_info"), webText("tv_info").contains(name.substring(1)));
        // Both the source text and its reading are HTML loaded into WebViews.
        assertTrue(device.find("ll_parsing_layout") != null && webText("tv_parsing_info").length() > 0);
        // Four backs leave the source details, the name details, the list and the form, returning
        // home.
        for (int i = 0; i < 4; i++) {
            device.back();
        }
        openList("宋词起名", "李");
        assertEquals("宋词起名列表", text("tv_title"));
        Set<String> songSources = listedSources();
        assertTrue(songSources.size() > 0 && tangSources.size() > 0);
        // No source of the Song list appears in the Tang list, so each tile draws on its own book.
        songSources.retainAll(tangSources);
        assertTrue(songSources.toString(), songSources.isEmpty());
    }

    @Test
    public void surnameIsRequiredAndASpentFreeUseTurnsIntoTheVipOffer() {
        loginBySms(PHONE);
        device.back();
        // With freeNum at 1 the form opens with no dialog, yet submitting keeps the form on top
        // and shows the VIP offer instead of a list.
        device.server.account(PHONE).freeNum = 1;
        device.click("儒典起名");
        assertNull(device.dialog());
        device.click("rl_the_name_btn");
        assertEquals("请输入您的姓氏", device.toast());
        device.type("et_input_surnames", "王");
        device.click("rl_the_name_btn");
        assertEquals(ClassicalPoetryNameActivity.class, device.current().getClass());
        assertTrue(device.dialog(), device.dialog().contains("开通VIP"));
        device.click("我要购买");
        assertEquals(OpenVIPActivity.class, device.current().getClass());
    }

    @Test
    public void eachRowCancelsItsOwnFavouriteAndDetailsReportTheirChangeBack() {
        loginBySms(PHONE);
        device.back();
        openList("唐诗起名", "王");
        String a = text(row(0), "tv_name"), b = text(row(1), "tv_name");
        // A and B are favourited, then A is un-hearted from its own row, leaving only B.
        tap(row(0), "ll_layout");
        tap(row(1), "ll_layout");
        tap(row(0), "ll_layout");
        assertEquals("收藏", text(row(0), "tv_collection"));

        // B's details show the favourite set on the row, and un-hearting it there is reported
        // back, so its row then shows 收藏.
        device.click(b);
        assertEquals("已收藏", text("tv_collection"));
        device.click("ll_layout");
        device.back();
        assertEquals("收藏", text(row(1), "tv_collection"));
        // Hearting A in details marks its row as well.
        device.click(a);
        assertEquals("收藏", text("tv_collection"));
        device.click("ll_layout");
        device.back();
        assertEquals("已收藏", text(row(0), "tv_collection"));
        // the id the details screen got is the one the row cancels
        tap(row(0), "ll_layout");
        device.click(a);
        assertEquals("收藏", text("tv_collection"));
        // a second tap before the add's reply arrived cancels that add
        tapTwiceQuickly(device.find("ll_layout"));
        assertEquals("收藏", text("tv_collection"));
        device.back();
        // Reopening A still shows 收藏, so the quick cancel held beyond the screen it was made on.
        device.click(a);
        assertEquals("收藏", text("tv_collection"));
        device.back();
        // The same quick double tap from the row, checked through a fresh details screen.
        tapTwiceQuickly(row(0).findViewById(id("ll_layout")));
        device.click(a);
        assertEquals("收藏", text("tv_collection"));
    }

    @Test
    public void detailsWhoseLoadFailedIgnoreTheFavouriteTapAndStillGoBack() {
        loginBySms(PHONE);
        device.back();
        openList("唐诗起名", "王");
        String a = text(row(0), "tv_name");
        tap(row(0), "ll_layout");
        // the session runs out, so the details call fails
        AppSharePreferenceMgr.put(device.app, "user_token", "expired-token");
        device.click(a);
        assertEquals("接口异常", device.toast());
        // The heart tap on details whose load failed changes nothing, and back still returns to
        // the list.
        device.click("ll_layout");
        device.back();
        assertEquals(ClassicalPoetryNameListActivity.class, device.current().getClass());
        device.click(a);
        // iv_back also leaves failed details, and row 0 keeps the favourite it had before the
        // token was replaced.
        device.click("iv_back");
        assertEquals(ClassicalPoetryNameListActivity.class, device.current().getClass());
        assertEquals("已收藏", text(row(0), "tv_collection"));
    }
}
