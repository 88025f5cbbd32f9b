package com.callenia;

import com.callenia.host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Boots the app beside the naming-service stand-in for each test, as the phone stand-in does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device device;

    @Before
    public void boot() {
        device = Device.boot();
    }

    @After
    public void stop() {
        device.stop();
    }

    /** Logs in from the home screen with the SMS code the service sent, as a user does. */
    protected void loginBySms(String phone) {
        device.click("iv_personal_center");
        device.type("rt_enter_account", phone);
        device.click("tv_send_verification_code");
        device.type("rt_enter_password", device.server.lastSmsCode(phone));
        device.click("tv_the_login");
    }
}
