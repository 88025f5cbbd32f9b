/*
 * Covers company naming: the TheCompanyNameActivity form with two pickers and six required fields,
 * CompanyNameListActivity rows, CompanyDetailsActivity and company favourites read from
 * UserService. fillForm sets every field so that a submit reaches the list, and submit checks that
 * a missing field gives its toast and leaves the form on top. The favourite tests mirror the baby
 * naming ones: a row and its details each cancel their own favourite, a quick second tap cancels
 * the add, and a stopped service leaves hearts off while details can still be closed.
 */
package com.callenia.component_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.callenia.AppTest;
import com.callenia.common_base.api.UserService;
import com.callenia.common_base.model.usermodel.CompanyCollectionBean;
import com.callenia.component_main.view.CompanyDetailsActivity;
import com.callenia.component_main.view.CompanyNameListActivity;
import com.callenia.component_main.view.TheCompanyNameActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CompanyNamingTest extends AppTest {

    private void openCompanyNaming() {
        loginBySms("13800000042");
        device.back();
        device.click("公司起名");
    }

    /** Opens the picker of field, turns it to the option at index and confirms. */
    private void pick(String field, int index) {
        device.click(field);
        // The picker is found by class in the first window device lists, taking the first visible
        // NumberPicker.
        NumberPicker picker = (NumberPicker) views(device.windows().get(0), NumberPicker.class).get(0);
        picker.setValue(index);
        device.click("确定");
    }

    private void submit(String expectedToast) {
        device.click("rl_the_name_btn");
        assertEquals(expectedToast, device.toast());
        assertEquals(TheCompanyNameActivity.class, device.current().getClass());
    }

    /**
     * Industry option 4 reads 教育 and word-count option 1 reads 2字名, so names come out as the
     * address, two characters, then the suffix.
     */
    private void fillForm() {
        device.type("et_input_address", "杭州");
        pick("tv_industry", 4);
        device.type("et_the_suffix", "科技有限公司");
        pick("tv_number_of_words", 1);
        device.type("et_input_surnames", "王");
        device.type("et_input_name", "明");
    }

    /**
     * Same walk as AppTest.collect but matching by class: a hidden view and everything under it
     * are skipped, and a parent comes before its children.
     */
    private static List<View> views(View v, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE) {
            if (type.isInstance(v)) {
                out.add(v);
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The view with this id in a shown row of the list. */
    private View inRow(int row, String id) {
        // row counts shown rows from the top, which matches list positions only while the list is
        // scrolled to the top.
        return views(device.find("rv_name_list"), id).get(row);
    }

    private String rowText(int row, String id) {
        return ((TextView) inRow(row, id)).getText().toString();
    }

    private void tapRow(int row, String id) {
        device.tap(inRow(row, id));
    }

    private List<String> favourites() {
        List<String> out = new ArrayList<>();
        // Reads the first page of company favourites straight from UserService, blocking until it
        // arrives; the tests below expect the latest added first.
        for (CompanyCollectionBean fav : UserService.getCompanyFavoritesList(1).blockingFirst()) {
            out.add(fav.getQuanming());
        }
        return out;
    }

    @Test
    public void companyNamesListedAndTheirDetailsOpen() {
        openCompanyNaming();
        fillForm();
        assertEquals("教育", text("tv_industry"));
        assertEquals("2字名", text("tv_number_of_words"));
        device.click("rl_the_name_btn");
        assertEquals(CompanyNameListActivity.class, device.current().getClass());
        String name = rowText(0, "tv_company_name");
        // The name joins the address, two characters and the suffix.
        assertTrue(name, name.matches("杭州..科技有限公司"));
        // The unlock prompt shows because this account is not VIP.
        assertNotNull(device.find("立即解锁"));

        tapRow(0, "tv_company_name");
        assertEquals(CompanyDetailsActivity.class, device.current().getClass());
        assertEquals(name, text("tv_company_name"));
        assertEquals("收藏", text("tv_collection"));
    }

    @Test
    public void eachRequiredFieldHasItsToast() {
        openCompanyNaming();
        // Fields are filled one at a time in the order the form checks them, so each submit shows
        // the toast of the next missing field.
        submit("请输入公司注册地");
        device.type("et_input_address", "杭州");
        submit("请选择公司所属行业");
        pick("tv_industry", 0);
        submit("请输入公司后缀");
        device.type("et_the_suffix", "科技有限公司");
        submit("请选择名字的字数");
        pick("tv_number_of_words", 0);
        submit("请输入法人姓氏");
        device.type("et_input_surnames", "王");
        submit("请输入法人名字");
    }

    @Test
    public void rowsAndDetailsCancelTheirOwnFavourites() {
        openCompanyNaming();
        fillForm();
        device.click("rl_the_name_btn");
        String a = rowText(0, "tv_company_name");
        String b = rowText(1, "tv_company_name");
        tapRow(0, "ll_layout");
        tapRow(1, "ll_layout");
        // B, added last, comes first.
        assertEquals(List.of(b, a), favourites());

        tapRow(0, "tv_company_name");
        assertEquals("已收藏", text("tv_collection"));
        // Un-hearting A in its details clears row 0 once back, and the service keeps only B.
        device.click("ll_layout");
        device.back();
        assertEquals("收藏", rowText(0, "tv_collection"));
        assertEquals("已收藏", rowText(1, "tv_collection"));
        assertEquals(List.of(b), favourites());
        tapRow(1, "ll_layout");
        assertEquals(List.of(), favourites());
    }

    @Test
    public void formWhoseTradeListFailedStillAsksForTheTrade() {
        loginBySms("13800000042");
        device.back();
        // Stopped before the form opens, so the trade list cannot load; fillForm's industry pick
        // then leaves the field unset, and the submit still asks for the trade while the word
        // count is set.
        device.server.stop();
        device.click("公司起名");
        fillForm();
        assertEquals("2字名", text("tv_number_of_words"));
        submit("请选择公司所属行业");
    }

    @Test
    public void favouriteTappedAgainBeforeItsAnswerIsCancelled() {
        openCompanyNaming();
        fillForm();
        device.click("rl_the_name_btn");
        // Both taps land before the add reply, so the row and the service end without the
        // favourite.
        tapTwiceQuickly(inRow(0, "ll_layout"));
        assertEquals("收藏", rowText(0, "tv_collection"));
        assertEquals(List.of(), favourites());

        tapRow(1, "tv_company_name");
        // The same race inside details is reported back to row 1 as 收藏.
        tapTwiceQuickly(device.find("ll_layout"));
        assertEquals("收藏", text("tv_collection"));
        device.back();
        assertEquals("收藏", rowText(1, "tv_collection"));
        assertEquals(List.of(), favourites());
    }

    @Test
    public void detailsCloseToTheListWhenTheServiceCannotBeReached() {
        openCompanyNaming();
        fillForm();
        device.click("rl_the_name_btn");
        tapRow(0, "tv_company_name");
        device.server.stop();
        // With the service stopped the add fails, and the second tap must not leave the heart on.
        device.click("ll_layout"); // the add fails
        device.click("ll_layout");
        assertEquals("收藏", text("tv_collection"));
        device.back();

        tapRow(0, "tv_company_name");
        // A heart tap and iv_back on details opened after the stop still return to the list, as
        // does back on the next one, and neither row gains a favourite.
        device.click("ll_layout");
        device.click("iv_back");
        tapRow(1, "tv_company_name");
        device.back();
        assertEquals(CompanyNameListActivity.class, device.current().getClass());
        assertEquals("收藏", rowText(0, "tv_collection"));
        assertEquals("收藏", rowText(1, "tv_collection"));
    }
}
