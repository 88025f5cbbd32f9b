/*
 * Covers favourites added from the name lists and how they show in the collection screen's two
 * tabs. heartFirstRow favourites the top row and returns its text, and that text is later used to
 * find and click the entry. favouriteElsewhere posts straight to the server under the same token,
 * so the open list only shows the new entry after a refresh. The tokens are swapped with an
 * invalid value to make details loading fail, then the real token is restored.
 */
package com.callenia.component_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.AppTest;
import com.callenia.component_main.view.ClassicalPoetryNameDetailsActivity;
import com.callenia.component_main.view.CompanyDetailsActivity;
import com.callenia.component_main.view.NameDetailsActivity;
import com.callenia.component_user.view.MyCollectionActivity;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class FavouritesTest extends AppTest {
    /**
     * All three tests log in with this one account.
     */
    private static final String PHONE = "13800000091";

    /** Hearts the first row of the name list on screen and gives the text of its view nameId. */
    private String heartFirstRow(String nameId) {
        RecyclerView list = (RecyclerView) device.find("rv_name_list");
        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out, so
        // the list must already show its first row.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The tap goes to the row's ll_layout view, which favourites the row, and not to the row
        // itself.
        device.tap(row.findViewById(id("ll_layout")));
        return ((TextView) row.findViewById(id(nameId))).getText().toString();
    }

    /** A favourite added from the user's other phone: the service's own add call with the same login. */
    private void favouriteElsewhere(String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(device.server.baseUrl() + "/baobao/addFav").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The request carries the token the app saved at login, so the server books the favourite
        // to the same account.
        c.setRequestProperty("token", token());
        try (OutputStream out = c.getOutputStream()) {
            // The body is form-encoded, and the name is URL-encoded as UTF-8 so the Chinese
            // characters survive the trip.
            out.write(("xinglength=1&ids=" + URLEncoder.encode(name, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // The body is sent when the response code is read; the input stream is then closed to
        // release the connection.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void favouritesFromTheListsShowInTheirTabsRefreshAndLeaveWhenUnfavouritedInDetails() throws Exception {
        loginBySms(PHONE);
        device.back();
        device.click("宝宝起名");
        device.type("et_input_surnames", "王");
        device.click("rl_the_name_btn");
        String baby = heartFirstRow("tv_name");
        device.back();
        device.back();
        device.click("公司起名");
        // The company form needs an address, an industry, a suffix and a word count, each picker
        // closed by its 确定 button, before the name fields.
        device.type("et_input_address", "杭州");
        device.click("tv_industry");
        device.click("确定");
        device.type("et_the_suffix", "科技有限公司");
        device.click("tv_number_of_words");
        device.click("确定");
        device.type("et_input_surnames", "王");
        device.type("et_input_name", "明");
        device.click("rl_the_name_btn");
        String company = heartFirstRow("tv_company_name");
        device.back();
        device.back();

        device.click("iv_personal_center");
        device.click("我的收藏");
        assertEquals(MyCollectionActivity.class, device.current().getClass());
        assertNotNull(baby, device.find(baby));
        favouriteElsewhere("王若");
        // The entry added on the server does not appear yet, because the open list has not
        // reloaded.
        assertNull(device.find("王若"));
        ((SmartRefreshLayout) device.find("refresh_view")).autoRefresh();
        // The wait gives the pull-to-refresh started above time to finish and redraw the list.
        device.sleep(3000);
        assertNotNull(device.find("王若"));

        // the session runs out, so the details fail to load; back keeps the lists
        String token = token();
        device.click("公司起名");
        AppSharePreferenceMgr.put(device.app, "user_token", "expired-token");
        // With the invalid token, opening the company and baby entries fails, and each back press
        // must leave the collection list in place.
        device.click(company);
        device.back();
        device.click("宝宝起名");
        device.click(baby);
        device.back();
        AppSharePreferenceMgr.put(device.app, "user_token", token);
        assertEquals(MyCollectionActivity.class, device.current().getClass());
        assertNotNull(device.find(baby));

        device.click(baby);
        assertEquals(NameDetailsActivity.class, device.current().getClass());
        assertEquals("已收藏", text("tv_collection"));
        // Clicking ll_layout on the details screen removes the favourite, so after back the baby
        // entry is gone and the server-added entry remains.
        device.click("ll_layout");
        device.back();
        assertNull(device.find(baby));
        assertNotNull(device.find("王若"));

        device.click("公司起名");
        device.click(company);
        assertEquals(CompanyDetailsActivity.class, device.current().getClass());
        assertEquals("已收藏", text("tv_collection"));
        device.click("ll_layout");
        device.back();
        assertEquals(MyCollectionActivity.class, device.current().getClass());
        assertNull(device.find(company));
    }

    @Test
    public void eachTabShowsOnlyItsOwnList() {
        loginBySms(PHONE);
        device.back();
        device.click("iv_personal_center");
        device.click("我的收藏");
        for (String tab : new String[]{"公司起名", "宝宝起名", "公司起名", "宝宝起名"}) {
            device.click(tab);
            // Switching between the tabs back and forth must leave exactly one name list inside
            // fl_fragment, which shows tab fragments do not stack.
            assertEquals(1, views(device.find("fl_fragment"), "rv_name_list").size());
        }
    }

    @Test
    public void aBookNameFavouriteOpensItsBooksDetailsFromTheBabyTab() {
        loginBySms(PHONE);
        device.back();
        device.click("宋词起名");
        device.type("et_input_surnames", "李");
        device.click("rl_the_name_btn");
        // A Song-ci name favourited here is listed under the baby tab and opens the classical
        // poetry details screen.
        String name = heartFirstRow("tv_name");
        device.back();
        device.back();
        device.click("iv_personal_center");
        device.click("我的收藏");
        String token = token();
        // The invalid token makes the first open fail; the list must survive, and once the real
        // token is restored the entry opens and can be removed.
        AppSharePreferenceMgr.put(device.app, "user_token", "expired-token");
        device.click(name);
        device.back();
        AppSharePreferenceMgr.put(device.app, "user_token", token);
        assertNotNull(device.find(name));
        device.click(name);
        assertEquals(ClassicalPoetryNameDetailsActivity.class, device.current().getClass());
        assertEquals("宋词起名详情", text("tv_title"));
        assertEquals("已收藏", text("tv_collection"));
        device.click("ll_layout");
        device.back();
        assertEquals(MyCollectionActivity.class, device.current().getClass());
        assertNull(device.find(name));
    }
}
