/*
 * Follows the provenance name test from entering a name to the line it appears in and the source
 * details. A filled search lists matching lines with a count, and a line opens its source with the
 * name's characters in bold. The last result is kept, so the input screen shows it on the next
 * visit. A name found in no line switches to the views whose ids end in 1.
 */
package com.callenia.component_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.AppTest;
import com.callenia.component_main.view.ProvenanceCeMingActivity;
import com.callenia.component_main.view.ProvenanceCeMingListActivity;
import com.callenia.component_main.view.TheSourceDetailsActivity;

import org.junit.Test;

public class ProvenanceTest extends AppTest {

    /**
     * Types the surname and given name and then submits them.
     */
    private void test(String surname, String name) {
        device.type("et_input_surnames", surname);
        device.type("et_input_name", name);
        device.click("rl_the_name_btn");
    }

    @Test
    public void nameNeedsBothPartsListsItsLinesOpensTheSourceAndIsRememberedForALaterVisit() {
        loginBySms("13800000081");
        device.back();
        device.click("出处测名");
        // Submitting with nothing filled in shows the surname toast first; the given-name toast
        // comes only after a surname is typed.
        device.click("rl_the_name_btn");
        assertEquals("请输入您的姓氏", device.toast());
        device.type("et_input_surnames", "林");
        device.click("rl_the_name_btn");
        assertEquals("请输入您的名字", device.toast());
        assertEquals(ProvenanceCeMingActivity.class, device.current().getClass());

        test("林", "若水");
        assertEquals(ProvenanceCeMingListActivity.class, device.current().getClass());
        assertEquals("林若水", text("tv_name"));
        assertEquals("[若水]", text("tv_mingzi"));
        // tv_number is parsed as an integer, so the count must be digits and greater than zero for
        // 若水.
        assertTrue(Integer.parseInt(text("tv_number")) > 0);
        // The first line's title is kept so the source page, and the next visit to the tile, can
        // be checked against it.
        String title = text("tv_title_name");
        device.click("查看出处");
        assertEquals(TheSourceDetailsActivity.class, device.current().getClass());
        assertEquals(title, text("tv_title_info"));
        // the name's characters are marked in the line and explained
        assertTrue(webText("tv_info"), webText("tv_info").contains("<b>若</b>") && webText("tv_info").contains("<b>水</b>"));
        assertTrue(webText("tv_parsing_info"), webText("tv_parsing_info").contains("<b>若</b>"));

        // Three back presses leave the source page, then the result list, then the input screen,
        // and so return to the home tiles.
        device.back();
        device.back();
        device.back();
        device.click("出处测名");
        // On coming back, the input screen shows the name and title of the last result and holds
        // only one row.
        assertEquals("林若水", text("tv_title_name"));
        assertEquals(title, text("tv_author_name"));
        assertEquals(1, ((RecyclerView) device.find("rv_list")).getAdapter().getItemCount());
        device.click("查看出处");
        assertEquals(title, text("tv_title_info"));
    }

    @Test
    public void aNameFoundInNoLineShowsTheNoneFoundView() {
        loginBySms("13800000082");
        device.back();
        device.click("出处测名");
        // 甲 matches no line, so the result shows a count of "0" in the none-found views.
        test("林", "甲");
        assertEquals("林甲", text("tv_name1"));
        assertEquals("[甲]", text("tv_mingzi1"));
        assertEquals("0", text("tv_number1"));
        assertTrue(device.find("暂未找到出处") != null);
    }
}
