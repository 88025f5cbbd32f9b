/*
 * Drives the name test screen through a logged-in device and reads the five-grid results from the
 * details screen. openNameTest logs in, returns to the home tiles and opens the tile. test fills
 * the surname and given name and submits. fiveGridRow joins the character and stroke count of each
 * slot in the result row so one string can be compared.
 */
package com.callenia.component_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callenia.AppTest;
import com.callenia.component_main.view.NameDetailsActivity;
import com.callenia.component_main.view.NameTheTestActivity;

import org.junit.Test;

public class NameTestTest extends AppTest {

    /**
     * The back press clears whatever login leaves over the home screen, so the tile click that
     * follows reaches the tile.
     */
    private void openNameTest() {
        loginBySms("13800000043");
        device.back();
        device.click("姓名测试");
    }

    /**
     * Both fields are typed before the submit button is clicked, so the request carries the
     * surname and the given name together.
     */
    private void test(String xing, String name) {
        device.type("et_input_surnames", xing);
        device.type("et_input_name", name);
        device.click("rl_the_name_btn");
    }

    /** The four-slot row under 五格数理: each slot's character and stroke count, "|" between. */
    private String fiveGridRow() {
        ViewGroup row = (ViewGroup) device.find("rv_five_lattice_resolution");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View slot = row.getChildAt(i);
            // The separator goes before every slot except the first, so a row of four slots gives
            // three bars.
            sb.append(i > 0 ? "|" : "").append(((TextView) slot.findViewById(R.id.tv_one_name)).getText())
                    .append(((TextView) slot.findViewById(R.id.tv_number)).getText());
        }
        return sb.toString();
    }

    @Test
    public void nameTestNeedsBothNamesAndShowsTheFiveGrids() {
        openNameTest();
        // Submitting with both fields empty triggers the surname check first; the given-name toast
        // shows only once a surname is present.
        device.click("rl_the_name_btn");
        assertEquals("请输入您的姓氏", device.toast());
        device.type("et_input_surnames", "欧阳");
        device.click("rl_the_name_btn");
        assertEquals("请输入您的名字", device.toast());
        assertEquals(NameTheTestActivity.class, device.current().getClass());

        test("欧阳", "浩然");
        assertEquals(NameDetailsActivity.class, device.current().getClass());
        assertEquals("姓名测试详情", text("tv_title"));
        // The details screen opened from this test has no ll_layout view.
        assertNull(device.find("ll_layout"));
        // strokes in the stand-in's table: 欧 15, 阳 17, 浩 11, 然 12; element by the last digit
        assertEquals("欧15|阳17|浩11|然12", fiveGridRow());
        // Worked through: 天格 欧15+阳17=32, 人格 阳17+浩11=28, 地格 浩11+然12=23, 外格 欧15+然12=27, 总格
        // 15+17+11+12=55. Last digits map 1–2 to 木, 3–4 to 火, 5–6 to 土, 7–8 to 金.
        assertEquals("32[木]", text("tv_day"));
        assertEquals("28[金]", text("tv_personality"));
        assertEquals("23[火]", text("tv_in_case"));
        assertEquals("27[金]", text("tv_outside"));
        assertEquals("55[土]", text("tv_total_case"));
    }

    @Test
    public void oneCharacterSurnameAndNameGetTheVirtualOnes() {
        openNameTest();
        test("李", "浩");
        // 李 7, 浩 11: 天格 7+1, 人格 7+11, 地格 11+1, 外格 1+1, 总格 7+11
        assertEquals("1|李7|浩11|1", fiveGridRow());
        assertEquals("8[金]", text("tv_day"));
        assertEquals("18[金]", text("tv_personality"));
        assertEquals("12[木]", text("tv_in_case"));
        assertEquals("2[木]", text("tv_outside"));
        assertEquals("18[金]", text("tv_total_case"));
    }

    @Test
    public void backLeavesTheDetailsThatFailedToLoad() {
        openNameTest();
        // Once the server stops, the details screen opens but cannot load, and back must still
        // return to the input screen.
        device.server.stop();
        test("李", "浩");
        assertEquals(NameDetailsActivity.class, device.current().getClass());
        device.back();
        assertEquals(NameTheTestActivity.class, device.current().getClass());
    }
}
