/*
 * Walks the baby naming flow from the home tile: the TheNameActivity form, the NameListActivity
 * list, NameDetailsActivity with its five-grid readings, and favourites. Helpers read the list
 * either through its BaseQuickAdapter data or through shown row views found by id, and read
 * favourites directly from UserService, so assertions check both what the screen shows and what
 * the service holds. Several tests cover favourite state passing between a row and its details
 * screen, a second tap that arrives before the add reply, and a service that stops answering.
 */
package com.callenia.component_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.AppTest;
import com.callenia.common_base.api.UserService;
import com.callenia.common_base.model.usermodel.BaoBaoCollectionBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.component_main.view.NameDetailsActivity;
import com.callenia.component_main.view.NameListActivity;
import com.callenia.component_main.view.TheNameActivity;
import com.callenia.component_user.view.OpenVIPActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BabyNamingTest extends AppTest {
    /**
     * One account for all tests; those needing VIP status or counted entries change it through
     * device.server after login.
     */
    private static final String PHONE = "13800000041";

    /**
     * After login, back leaves the screen login ends on so the home tiles can be clicked.
     */
    private void openBabyNaming() {
        loginBySms(PHONE);
        device.back();
        device.click("宝宝起名");
    }

    private void nameBySurname(String xing) {
        device.type("et_input_surnames", xing);
        device.click("rl_the_name_btn");
    }

    /** The names the list holds (all pages loaded so far). */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData()) {
            out.add(((NameListBean.ListBean) row).getNames());
        }
        return out;
    }

    private RecyclerView list() {
        return (RecyclerView) device.find("rv_name_list");
    }

    /**
     * row counts shown rows from the top, so it matches the adapter position only while the list
     * is scrolled to the top.
     */
    private String inRow(int row, String id) {
        return ((TextView) views(list(), id).get(row)).getText().toString();
    }

    private void tapRow(int row, String id) {
        device.tap(views(list(), id).get(row));
    }

    /**
     * Asks UserService directly and blocks for the first page, so the order is the service's; the
     * tests below expect the latest added name first.
     */
    private List<String> favourites() {
        List<String> out = new ArrayList<>();
        for (BaoBaoCollectionBean fav : UserService.getFavoritesList(1).blockingFirst()) {
            out.add(fav.getJianti());
        }
        return out;
    }

    /** A filter tag shows as selected by its text colour. */
    private boolean selected(String tag) {
        TextView v = (TextView) device.find(tag);
        // A tag counts as selected only when its text colour equals cF2EAE0; any other colour
        // counts as not selected.
        return v.getCurrentTextColor() == v.getResources().getColor(R.color.cF2EAE0);
    }

    private String fiveGridRow() {
        StringBuilder sb = new StringBuilder();
        // Joins the tv_one_name texts of the grid row in view order, so a missing or doubled slot
        // would change the string.
        for (View v : views(device.find("rv_five_lattice_resolution"), "tv_one_name")) {
            sb.append(((TextView) v).getText());
        }
        return sb.toString();
    }

    @Test
    public void namesListedAndTheDetailsFavouriteGoesBackToTheRow() {
        openBabyNaming();
        nameBySurname("张");
        assertEquals(NameListActivity.class, device.current().getClass());
        // One page holds ten names, each made of a one-character surname and two given characters.
        assertEquals(10, names().size());
        assertTrue(names().toString(), names().stream().allMatch(n -> n.matches("张..")));
        // The unlock prompt shows because this account is not VIP.
        assertNotNull(device.find("立即解锁"));

        String name = names().get(1);
        // Tapping the traditional-form text of row 1 opens that name's details.
        tapRow(1, "tv_traditional");
        assertEquals(NameDetailsActivity.class, device.current().getClass());
        assertEquals("宝宝起名详情", text("tv_title"));
        assertEquals(name, text("tv_name_info"));
        // the four-slot row (virtual 1 over a one-character surname) stays whole though the data is set twice
        assertEquals("1" + name, fiveGridRow());
        for (String grid : new String[]{"tv_day", "tv_personality", "tv_in_case", "tv_outside", "tv_total_case"}) {
            // Each grid reads as a number followed by one of the five elements in square brackets.
            assertTrue(grid, text(grid).matches("\\d+\\[[金木水火土]]"));
        }
        assertEquals(5, views(device.find("rv_five_lattice_resolution_info"), "tv_stroke").size());
        RecyclerView details = (RecyclerView) device.find("rv_name_list");
        Set<String> notes = new LinkedHashSet<>();
        // The notes list recycles its rows, so it is scrolled one row at a time and the texts are
        // gathered into an ordered set, which drops rows seen twice.
        for (int row = 1; row <= 4; row++) {
            details.scrollToPosition(row);
            device.idle();
            for (View v : views(details, "tv_content")) {
                notes.add(((TextView) v).getText().toString());
            }
        }
        // Three distinct notes, the first starting with 三才配置; the header count applies to the
        // views shown at the last scroll position.
        assertEquals(notes.toString(), 3, notes.size());
        assertTrue(notes.iterator().next().startsWith("三才配置"));
        assertEquals(3, views(details, "tv_meaning_of_parsing").size());

        // The favourite tap updates the details screen at once and toasts.
        device.click("ll_layout");
        assertEquals("已收藏", text("tv_collection"));
        assertEquals("收藏成功", device.toast());
        device.back();
        assertEquals(NameListActivity.class, device.current().getClass());
        // Back on the list, row 1 is marked as well, so the details screen hands its new state
        // back to the row, and the service holds only this name.
        assertEquals("已收藏", inRow(1, "tv_collection"));
        assertEquals(List.of(name), favourites());
    }

    @Test
    public void formChecksDatePickerAndTheWordPositionRow() {
        openBabyNaming();
        // Submitting with no surname toasts and keeps the form on top.
        device.click("rl_the_name_btn");
        assertEquals("请输入您的姓氏", device.toast());
        assertEquals(TheNameActivity.class, device.current().getClass());

        device.click("tv_choose_date");
        assertTrue(device.dialog(), device.dialog().contains("阳历生日"));
        // Confirms the picker's preset date, which the field then shows in the form
        // 2000年01月02日13时.
        device.click("确定");
        assertNull(device.dialog());
        assertTrue(text("tv_choose_date"), text("tv_choose_date").matches("\\d{4}年\\d{2}月\\d{2}日\\d{2}时"));
        // The delete icon clears the date and then hides itself.
        device.click("iv_delete");
        assertEquals("", text("tv_choose_date"));
        assertNull(device.find("iv_delete"));

        // The position row appears only once a required character is typed, and only for double
        // names.
        assertNull(device.find("ll_location_layout"));
        device.type("et_input_contains", "瑞");
        assertNotNull(device.find("ll_location_layout"));
        // Picking single hides both the character field and the position row; picking double
        // brings the row back with the typed character kept, as the names below show.
        device.click("rb_single_name");
        assertNull(device.find("et_input_contains"));
        assertNull(device.find("ll_location_layout"));
        device.click("rb_double_name");
        assertNotNull(device.find("ll_location_layout"));

        // 末尾 puts the required character last, so every name matches 张.瑞.
        device.click("末尾");
        nameBySurname("张");
        assertEquals(10, names().size());
        assertTrue(names().toString(), names().stream().allMatch(n -> n.matches("张.瑞")));
    }

    @Test
    public void singleNamesAndTheFilterDrawer() {
        openBabyNaming();
        // A single name is the surname plus one given character.
        device.click("rb_single_name");
        nameBySurname("张");
        assertTrue(names().toString(), names().stream().allMatch(n -> n.matches("张.")));

        // The refresh control opens the filter drawer, whose text starts with 名字模式.
        device.click("tv_the_refresh");
        assertTrue(device.dialog(), device.dialog().startsWith("名字模式"));
        device.click("广泛");
        device.click("金");
        // 推荐 starts selected and gives up its selection when 广泛 is chosen, while 金 is selected
        // alongside.
        assertFalse(selected("推荐"));
        assertTrue(selected("广泛"));
        assertTrue(selected("金"));
        // 重置 returns to the defaults, with 推荐 the only tag selected.
        device.click("重置");
        assertTrue(selected("推荐"));
        assertFalse(selected("广泛"));
        assertFalse(selected("金"));
        device.click("确定");
        assertNull(device.dialog());

        // The unlock button on the list opens the VIP screen.
        device.click("tv_unlock_btn");
        assertEquals(OpenVIPActivity.class, device.current().getClass());
    }

    @Test
    public void unHeartingARowCancelsItsOwnFavourite() {
        openBabyNaming();
        nameBySurname("张");
        String a = names().get(0);
        String b = names().get(1);
        // A is favourited from its row and B from its details screen; both rows then show 已收藏, and
        // the service lists B before A.
        tapRow(0, "ll_layout");
        tapRow(1, "tv_traditional");
        device.click("ll_layout");
        device.back();
        assertEquals("已收藏", inRow(0, "tv_collection"));
        assertEquals("已收藏", inRow(1, "tv_collection"));
        assertEquals(List.of(b, a), favourites());

        // Un-hearting row 0 removes only A, so each row holds the id of its own favourite.
        tapRow(0, "ll_layout");
        assertEquals("收藏", inRow(0, "tv_collection"));
        assertEquals(List.of(b), favourites());
        // B's id came back from its details screen
        tapRow(1, "ll_layout");
        assertEquals(List.of(), favourites());
    }

    @Test
    public void aSecondHeartTapBeforeTheAddReplyCancelsTheFavourite() {
        openBabyNaming();
        nameBySurname("张");
        tapRow(1, "tv_traditional");
        // Both taps land before the add reply, so the second one cancels the add, and neither the
        // screen, the service nor the row afterwards keeps the favourite.
        tapTwiceQuickly(device.find("ll_layout"));
        assertEquals("收藏", text("tv_collection"));
        assertEquals(List.of(), favourites());
        device.back();
        assertEquals("收藏", inRow(1, "tv_collection"));

        // The same quick double tap, this time from a list row.
        tapTwiceQuickly(views(list(), "ll_layout").get(0));
        assertEquals("收藏", inRow(0, "tv_collection"));
        assertEquals(List.of(), favourites());
    }

    @Test
    public void detailsLeaveWhenTheServiceCannotBeReached() {
        openBabyNaming();
        nameBySurname("张");
        tapRow(0, "tv_traditional");
        // With the service stopped the add fails, and the second tap must not leave the heart on.
        device.server.stop();
        device.click("ll_layout"); // the add fails
        device.click("ll_layout");
        assertEquals("收藏", text("tv_collection"));
        device.back();
        assertEquals(NameListActivity.class, device.current().getClass());

        tapRow(1, "tv_traditional"); // the details fail to load
        assertEquals(NameDetailsActivity.class, device.current().getClass());
        device.click("ll_layout");
        // iv_back still leaves a details screen whose load failed, and the row stays unmarked.
        device.click("iv_back");
        assertEquals(NameListActivity.class, device.current().getClass());
        assertEquals("收藏", inRow(1, "tv_collection"));
        tapRow(1, "tv_traditional");
        device.back();
        assertEquals(NameListActivity.class, device.current().getClass());
    }

    @Test
    public void vipSeesTheBirthHeaderAndLoadMoreAfterDetailsKeepsTheQuery() {
        loginBySms(PHONE);
        device.back();
        // Made VIP after login and before the form opens, so the list shows the birth header
        // instead of the unlock prompt.
        device.server.account(PHONE).vip = true;
        device.click("宝宝起名");
        device.click("rb_female");
        device.click("tv_choose_date");
        device.click("确定");
        String born = text("tv_choose_date");
        nameBySurname("张");
        assertNull(device.find("立即解锁"));
        // The header repeats the date picked on the form and the chosen gender.
        assertEquals(born, text("tv_gregorian_calendar_birthday"));
        assertEquals("女", text("tv_gender"));
        assertFalse(text("tv_chinese_zodiac").isEmpty());

        // A trip to details and back before loading more checks that the list keeps its surname
        // query for the next page.
        tapRow(0, "tv_traditional");
        device.back();
        // Scrolling to the last row loads the next page, taking the list from ten to twenty names,
        // all with the same surname.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        device.idle();
        assertEquals(20, names().size());
        assertTrue(names().toString(), names().stream().allMatch(n -> n.matches("张..")));
    }

    @Test
    public void theFourthNamingEntryOfANewUserGetsTheVipNotice() {
        loginBySms(PHONE);
        device.back();
        // The first three entries of this account show no dialog; the fourth shows the VIP notice
        // on the form.
        for (int i = 0; i < 3; i++) {
            device.click("宝宝起名");
            assertNull(device.dialog());
            device.back();
        }
        device.click("宝宝起名");
        assertEquals(TheNameActivity.class, device.current().getClass());
        String notice = device.dialog();
        assertNotNull(notice);
        assertTrue(notice, notice.contains("免费次数已用完") && notice.contains("我要购买"));
        device.click("我要购买");
        assertEquals(OpenVIPActivity.class, device.current().getClass());
    }
}
