/*
 * Covers SMS login, WeChat login and password login, on the accepted path and on each refusal. SMS
 * login gets its code from the server through lastSmsCode and expects the send button to count
 * down from 60 seconds. Every refusal leaves the user on the login screen with an empty token, and
 * the failed SMS login also creates no account. An account that has a scheme lands on the scheme
 * list instead of MainActivity.
 */
package com.callenia.component_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.callenia.AppTest;
import com.callenia.component_main.view.MainActivity;
import com.callenia.component_main.view.TheNameActivity;
import com.callenia.component_user.view.JimmieSchemeActivity;
import com.callenia.component_user.view.ToLoginActivity;
import com.callenia.component_user.view.WeChatLoginActivity;

import org.junit.Test;

public class LoginTest extends AppTest {
    /**
     * The tests for SMS and WeChat login use this one number.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void smsCodeCountsDownAndLoginWithItOpensMain() {
        device.click("iv_personal_center");
        device.type("rt_enter_account", PHONE);
        device.click("tv_send_verification_code");
        assertEquals("发送验证码成功", device.toast());
        TextView send = (TextView) device.find("tv_send_verification_code");
        // Right after a send, the button shows the seconds left and is disabled, so a second code
        // cannot be asked for during the countdown.
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        device.sleep(1000);
        assertEquals("59s", send.getText().toString());
        // Sixty more seconds run the countdown past zero; the button then shows 重新获取 and is
        // enabled again.
        device.sleep(60000);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());

        device.type("rt_enter_password", device.server.lastSmsCode(PHONE));
        device.click("tv_the_login");
        assertEquals(MainActivity.class, device.current().getClass());
        // A successful login leaves a saved token that is not empty.
        assertFalse(token().isEmpty());
    }

    @Test
    public void smsLoginRefusesBadPhoneShortCodeAndWrongCode() {
        device.click("iv_personal_center");
        // The number has ten digits, so it is refused at both the send and the login buttons, and
        // the send button stays enabled.
        device.type("rt_enter_account", "1380000000");
        device.click("tv_send_verification_code");
        assertEquals("请输入正确的手机号", device.toast());
        assertTrue(device.find("tv_send_verification_code").isEnabled());
        device.click("tv_the_login");
        assertEquals("请输入正确的手机号", device.toast());

        device.type("rt_enter_account", PHONE);
        // With a valid number but no code typed, login is refused with the "enter a correct code"
        // toast.
        device.click("tv_the_login");
        assertEquals("请输入正确的验证码", device.toast());
        device.click("tv_send_verification_code");
        // The typed code is picked to differ from the last one sent: if that code is 000000 it
        // types 111111, otherwise 000000.
        device.type("rt_enter_password", device.server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        device.click("tv_the_login");
        assertEquals("验证码错误", device.toast());
        assertEquals(WeChatLoginActivity.class, device.current().getClass());
        // The failed login creates no server account and saves no token.
        assertNull(device.server.account(PHONE));
        assertTrue(token().isEmpty());
    }

    @Test
    public void weChatLoginAsksWeChatAndDoesNotLogInByTheSmsCode() {
        device.click("iv_personal_center");
        device.type("rt_enter_account", PHONE);
        device.click("tv_send_verification_code");
        device.type("rt_enter_password", device.server.lastSmsCode(PHONE));
        device.click("tv_wechat_login");
        // Even with the right SMS code typed, the WeChat button only reports that WeChat is not
        // installed, and the user stays logged out.
        assertEquals("未安装微信", device.toast());
        assertEquals(WeChatLoginActivity.class, device.current().getClass());
        assertTrue(token().isEmpty());
    }

    @Test
    public void smsLoginOfAUserWithASchemeOpensTheSchemeList() {
        loginBySms("13900001234");
        assertEquals(JimmieSchemeActivity.class, device.current().getClass());
    }

    @Test
    public void loginLinksOpenPasswordLoginAndTheAgreementPages() {
        device.click("iv_personal_center");
        device.click("账号密码登录");
        assertEquals(ToLoginActivity.class, device.current().getClass());
        device.back();
        device.click("《用户协议》");
        // Each agreement link opens a web page, and only the page path is checked.
        assertTrue(loadedUrl().contains("/intro/agreement"));
        device.back();
        device.click("《隐私政策》");
        assertTrue(loadedUrl().contains("/intro/secrecy"));
    }

    @Test
    public void passwordLoginOpensMainLoggedIn() {
        device.click("iv_personal_center");
        device.click("账号密码登录");
        device.type("rt_enter_account", "13900001234");
        device.type("rt_enter_password", "xc123456");
        device.click("tv_the_login");
        assertEquals(MainActivity.class, device.current().getClass());
        // After password login, the baby-naming tile opens TheNameActivity directly instead of
        // asking for login.
        device.click("宝宝起名");
        assertEquals(TheNameActivity.class, device.current().getClass());
    }

    @Test
    public void passwordLoginRefusesShortAccountMissingPasswordAndWrongPassword() {
        device.click("iv_personal_center");
        device.click("账号密码登录");
        // With both fields empty, the account check runs first.
        device.click("tv_the_login");
        assertEquals("请输入账号", device.toast());
        // Ten digits are refused as a wrong account.
        device.type("rt_enter_account", "1390000123");
        device.type("rt_enter_password", "xc123456");
        device.click("tv_the_login");
        assertEquals("请输入正确的账号", device.toast());
        // The same digits plus a space make eleven characters and are still refused, so the
        // account check does not rest on length alone.
        device.type("rt_enter_account", "1390000123 ");
        device.click("tv_the_login");
        assertEquals("请输入正确的账号", device.toast());
        device.type("rt_enter_account", "13900001234");
        device.type("rt_enter_password", "");
        device.click("tv_the_login");
        assertEquals("请输入密码", device.toast());
        // The password differs from the stored one in its last character, so the server answers
        // that the account or password is wrong.
        device.type("rt_enter_password", "xc123457");
        device.click("tv_the_login");
        assertEquals("账号或密码错误", device.toast());
        assertEquals(ToLoginActivity.class, device.current().getClass());
        assertTrue(token().isEmpty());
    }
}
