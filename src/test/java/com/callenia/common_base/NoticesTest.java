/*
 * Drives the app through device to check three notices and screen changes: a login finishes every
 * screen opened before it and lands on a new MainActivity; a user with no free uses left gets the
 * VIP dialog on TheNameActivity and none once back home; and a call made with a token other than
 * the one login stored toasts "接口异常". Each test starts from the home screen that boot leaves on
 * top. Account or token changes are made only after logging in, so the login itself still
 * succeeds.
 */
package com.callenia.common_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.callenia.AppTest;
import com.callenia.component_main.view.MainActivity;
import com.callenia.component_main.view.TheNameActivity;
import com.callenia.component_user.view.MyUserActivity;
import com.callenia.component_user.view.OpenVIPActivity;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;

import org.junit.Test;

public class NoticesTest extends AppTest {

    @Test
    public void loginClosesEveryScreenOpenBeforeIt() {
        // Kept so that, after login, the test can show the MainActivity on top is a new instance
        // rather than this one brought back.
        Activity home = device.current();
        device.click("iv_personal_center");
        Activity smsLogin = device.current();
        // Switches from the SMS login screen to the password screen, so three screens are open
        // before the login is submitted.
        device.click("账号密码登录");
        Activity passwordLogin = device.current();
        device.type("rt_enter_account", "13900001234");
        device.type("rt_enter_password", "xc123456");
        device.click("tv_the_login");
        assertEquals(MainActivity.class, device.current().getClass());
        assertNotSame(home, device.current());
        assertTrue(home.isFinishing() && smsLogin.isFinishing() && passwordLogin.isFinishing());
    }

    @Test
    public void userOutOfFreeUsesIsOfferedVipOnTheNamingScreenOnly() {
        loginBySms("13800000006");
        device.back();
        // Set after login and before the tile is tapped, so the naming screen already sees a
        // free-use count of zero.
        device.server.account("13800000006").freeNum = 0;
        device.click("宝宝起名");
        assertEquals(TheNameActivity.class, device.current().getClass());
        assertTrue(device.dialog(), device.dialog().contains("您的免费次数已用完，开通VIP可无限使用"));
        device.click("我要购买");
        assertEquals(OpenVIPActivity.class, device.current().getClass());
        // The first back leaves OpenVIPActivity and the second leaves TheNameActivity; the null
        // dialog afterwards shows the VIP notice belongs to the naming screen only.
        device.back();
        device.back();
        assertEquals(MainActivity.class, device.current().getClass());
        assertNull(device.dialog());
    }

    @Test
    public void failedCallOtherThanRefusalToastsApiError() {
        loginBySms("13800000007");
        device.back();
        // Replaces the stored token after a real login, so the next call the user screen makes
        // carries a token the service did not hand out in this session.
        AppSharePreferenceMgr.put(device.app, "user_token", "expired-token");
        device.click("iv_personal_center");
        assertEquals(MyUserActivity.class, device.current().getClass());
        assertEquals("接口异常", device.toast());
    }
}
