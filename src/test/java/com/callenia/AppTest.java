package com.callenia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.callenia.component_jsbridge.view.WebViewActivity;
import com.callenia.host.Device;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;

import java.util.ArrayList;
import java.util.List;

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

    /** The login token the app keeps. */
    protected String token() {
        return String.valueOf(AppSharePreferenceMgr.get(device.app, "user_token", ""));
    }

    /** Two taps on v, the second before the app has the first one's answer, as a quick finger does. */
    protected void tapTwiceQuickly(View v) {
        v.performClick();
        v.performClick();
        device.idle();
    }

    /** The id of a view by its name in the layouts. */
    protected int id(String name) {
        return device.app.getResources().getIdentifier(name, "id", device.app.getPackageName());
    }

    /** The shown views with this id under root, top first. */
    protected List<View> views(View root, String id) {
        List<View> out = new ArrayList<>();
        collect(root, id(id), out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getId() == id) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), id, out);
        }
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
