package com.callenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.callenia.component_jsbridge.view.WebViewActivity;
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

    protected String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** The HTML a WebView of the screen was given. */
    protected String webText(String id) {
        return shadowOf((WebView) device.find(id)).getLastLoadDataWithBaseURL().data;
    }

    /** The address the web page screen on top loaded. */
    protected String loadedUrl() {
        assertEquals(WebViewActivity.class, device.current().getClass());
        return shadowOf((WebView) device.find("web_view")).getLastLoadedUrl();
    }
}
