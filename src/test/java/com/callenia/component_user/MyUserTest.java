/*
 * Checks the personal center for a password-logged-in user and for an SMS-logged-in one. It reads
 * the name, VIP state and scheme labels, then opens each link and comes back. The account is made
 * VIP on the server before the links are walked, and the page must show the paid state after
 * returning. Logging out asks for confirmation first, and afterwards the tiles ask for login
 * again.
 */
package com.callenia.component_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callenia.AppTest;
import com.callenia.component_jsbridge.view.WebViewActivity;
import com.callenia.component_main.view.MainActivity;
import com.callenia.component_user.view.AboutTheProjectActivity;
import com.callenia.component_user.view.JimmieSchemeActivity;
import com.callenia.component_user.view.MyCollectionActivity;
import com.callenia.component_user.view.MyUserActivity;
import com.callenia.component_user.view.PaymentRecordsActivity;
import com.callenia.component_user.view.WeChatLoginActivity;

import org.junit.Test;

public class MyUserTest extends AppTest {

    @Test
    public void myPageShowsTheUserAndItsLinksOpenTheirScreens() {
        device.click("iv_personal_center");
        device.click("账号密码登录");
        device.type("rt_enter_account", "13900001234");
        device.type("rt_enter_password", "xc123456");
        device.click("tv_the_login");
        device.click("iv_personal_center");
        assertEquals(MyUserActivity.class, device.current().getClass());
        assertEquals("星辰体验官", text("tv_user_login_name"));
        assertEquals("未开通VIP，剩余免费次数3次", text("tv_vip_info"));
        // The scheme label gives the count of scheme names, 16.
        assertEquals("林姓男孩吉名方案（16个）", text("tv_jimmie_scheme"));

        Object[][] links = {{"我的收藏", MyCollectionActivity.class}, {"支付记录", PaymentRecordsActivity.class},
                {"吉名方案", JimmieSchemeActivity.class}, {"关于我们", AboutTheProjectActivity.class},
                {"联系客服", WebViewActivity.class}};
        // The account is changed on the server only; the page learns of it when it loads again.
        device.server.account("13900001234").vip = true;
        for (Object[] link : links) {
            device.click((String) link[0]);
            // The link label is the failure message, so a link that opens the wrong screen can be
            // named.
            assertEquals(link[0].toString(), link[1], device.current().getClass());
            device.back();
        }
        // the page reloads on return, so the paid state shows
        assertEquals(MyUserActivity.class, device.current().getClass());
        assertEquals("VIP会员", text("tv_vip_info"));
    }

    @Test
    public void logOutAfterConfirmClearsTheLogin() {
        loginBySms("13800000003");
        device.back();
        device.click("iv_personal_center");
        // This SMS account has no scheme, so the scheme entry is absent.
        assertNull(device.find("吉名方案"));
        device.click("退出登录");
        assertTrue(device.dialog(), device.dialog().contains("您是否要退出登录"));
        // Cancel closes the dialog and keeps the user logged in on the personal center.
        device.click("取消");
        assertNull(device.dialog());
        assertEquals(MyUserActivity.class, device.current().getClass());

        device.click("退出登录");
        device.click("确定");
        // After confirming, the login screen opens; going back to MainActivity shows the tiles
        // need login again.
        assertEquals(WeChatLoginActivity.class, device.current().getClass());
        device.back();
        assertEquals(MainActivity.class, device.current().getClass());
        device.click("宝宝起名");
        assertEquals(WeChatLoginActivity.class, device.current().getClass());
    }
}
