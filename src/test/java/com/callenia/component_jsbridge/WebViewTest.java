/*
 * Checks WebViewActivity, reached either from a home tile or by calling the ComponentApp component
 * with an address as its action name. Tests act as the page does by calling the Java object the
 * screen registers under WVJBInterface, then let the app settle before asserting. Covered are the
 * title bar chosen by the showtitle parameter, the mixed-content setting, the back, login and
 * openNativeUrl handlers, and failed results for an unknown address or an unknown component.
 */
package com.callenia.component_jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.callenia.AppTest;
import com.callenia.component_jsbridge.view.WebViewActivity;
import com.callenia.component_main.view.MainActivity;
import com.callenia.component_main.view.NameTheTestActivity;
import com.callenia.component_user.view.AboutTheProjectActivity;
import com.callenia.component_user.view.WeChatLoginActivity;
import com.gzsll.jsbridge.WVJBWebView;

import org.junit.Test;

public class WebViewTest extends AppTest {

    /**
     * Calls the component synchronously with the address as its action, then idles so any screen
     * the call started is on top before the result is checked.
     */
    private CCResult open(String action) {
        CCResult result = CC.obtainBuilder("ComponentApp").setActionName(action).build().call();
        device.idle();
        return result;
    }

    /** What the page's script does: window.WVJBInterface.call(name, json). */
    private void pageCalls(String handler, String json) {
        WebView web = (WebView) device.find("web_view");
        ((WVJBWebView.Bridge) shadowOf(web).getJavascriptInterface("WVJBInterface")).call(handler, json);
        // Idled so any screen the handler starts, or any finish it asks for, has happened before
        // the caller asserts.
        device.idle();
    }

    @Test
    public void serviceTileOpensThePageWithItsTitleBarAndThePageCanGoBack() {
        loginBySms("13800000005");
        device.back();
        device.click("人工起名");
        assertEquals(WebViewActivity.class, device.current().getClass());
        assertEquals("https://www.namestudio.example/intro/service?showtitle=true",
                shadowOf((WebView) device.find("web_view")).getLastLoadedUrl());
        assertNotNull(device.find("rl_title"));
        // The page is never allowed to mix insecure content into a secure page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                ((WebView) device.find("web_view")).getSettings().getMixedContentMode());
        pageCalls("back", null);
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void pageWithoutShowtitleHasNoTitleBarAndItsLoginHandlerOpensSmsLogin() {
        // With showtitle=false the screen leaves out the title bar, so find returns null for
        // rl_title.
        assertTrue(open("https://www.app.example/activity?showtitle=false").isSuccess());
        Activity page = device.current();
        assertEquals(WebViewActivity.class, page.getClass());
        assertNull(device.find("rl_title"));
        pageCalls("login", "{}");
        assertEquals(WeChatLoginActivity.class, device.current().getClass());
        // The login handler both opens the SMS login screen and finishes the web page beneath it.
        assertTrue(page.isFinishing());
    }

    @Test
    public void openNativeUrlOpensTheNativeScreenOfTheUri() {
        open("https://www.app.example/activity?showtitle=true");
        // the user follows a link of the page, then opens a native screen from there and comes back
        ((WebView) device.find("web_view")).loadUrl("https://www.app.example/activity/rules?showtitle=true");
        pageCalls("openNativeUrl", "{\"uri\":\"whowen://user/aboutTheProject\"}");
        assertEquals(AboutTheProjectActivity.class, device.current().getClass());
        device.back();
        // Back from the native screen, the page still holds the followed link rather than the
        // address it was opened with.
        assertEquals("https://www.app.example/activity/rules?showtitle=true", loadedUrl());
        pageCalls("openNativeUrl", "{\"uri\":\"whowen://main/nameTheTest\"}");
        // Two uris whose first parts differ reach screens of two different components.
        assertEquals(NameTheTestActivity.class, device.current().getClass());
    }

    @Test
    public void unknownAddressesAndComponentsGiveAnErrorResult() {
        // An address no component action matches returns a failed result and leaves the home
        // screen on top.
        CCResult result = open("whowen://shop/list");
        assertFalse(result.isSuccess());
        assertEquals(MainActivity.class, device.current().getClass());
        // A component name that nothing registers also fails.
        assertFalse(CC.obtainBuilder("ComponentShop").setActionName("whowen://shop").build().call().isSuccess());
    }
}
