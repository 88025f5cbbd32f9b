/*
 * Checks the home screen seen before login and the first login of a new user. The home screen must
 * show eight tiles, and any tile clicked while logged out opens the SMS login screen. After a new
 * user logs in by SMS, MainActivity shows a dialog about a gift of three names.
 */
package com.callenia.component_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.callenia.AppTest;
import com.callenia.component_main.view.MainActivity;
import com.callenia.component_user.view.WeChatLoginActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void homeShowsTilesAndATileWithoutLoginOpensSmsLogin() {
        assertTrue(device.current() instanceof MainActivity);
        // Each tile is found by its label, and the label is passed as the failure message so a
        // missing tile can be named.
        for (String tile : new String[]{"宝宝起名", "姓名测试", "公司起名", "唐诗起名", "宋词起名", "儒典起名", "道经佛经", "出处测名"}) {
            assertNotNull(tile, device.find(tile));
        }
        device.click("公司起名");
        // Without a login, the company-naming tile opens WeChatLoginActivity, which is where SMS
        // login happens.
        assertEquals(WeChatLoginActivity.class, device.current().getClass());
    }

    @Test
    public void newUserSeesTheGiftDialogAfterSmsLogin() {
        loginBySms("13800000001");
        assertEquals(MainActivity.class, device.current().getClass());
        assertTrue(device.dialog(), device.dialog().contains("3个名字"));
    }
}
