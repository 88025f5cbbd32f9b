// A replacement of JsBridge (com.gzsll.jsbridge) for this project.
package com.gzsll.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A WebView whose page calls native handlers by name: window.WVJBInterface.call(name, json), or
 * WebViewJavascriptBridge.callHandler(name, data, callback) once WVJBWebViewClient has put that in
 * the page. The handler runs on the main thread with the JSON as org.json (an empty JSONObject when
 * there is none).
 */
public class WVJBWebView extends WebView {
    /**
     * Keeps one page callback per handler name, so a second call to a handler before its answer
     * replaces the first callback, where the library keys callbacks by a per-call id.
     */
    static final String BRIDGE_JS = "window.WebViewJavascriptBridge={cbs:{},"
            + "callHandler:function(n,d,cb){this.cbs[n]=cb;WVJBInterface.call(n,JSON.stringify(d===undefined?null:d));},"
            + "_response:function(n,r){var cb=this.cbs[n];if(cb)cb(r);}};";
    private final Map<String, WVJBHandler> handlers = new ConcurrentHashMap<>();

    public WVJBWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "WVJBInterface");
    }

    /**
     * Only the page can call native code here, with no native-to-page callHandler as in the
     * library.
     */
    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** The object the page sees as window.WVJBInterface. */
    public class Bridge {
        @JavascriptInterface
        public void call(final String handlerName, String jsonData) {
            final WVJBHandler handler = handlers.get(handlerName);
            if (handler == null) {
                return;
            }
            Object parsed;
            try {
                parsed = jsonData == null ? null : new JSONTokener(jsonData).nextValue();
            } catch (JSONException e) {
                parsed = jsonData;
            }
            final Object data = parsed == null || parsed == JSONObject.NULL ? new JSONObject() : parsed;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.request(data, new WVJBResponseCallback() {
                        @Override
                        public void callback(Object answer) {
                            String value = answer instanceof String ? JSONObject.quote((String) answer) : String.valueOf(answer);
                            evaluateJavascript("WebViewJavascriptBridge._response(" + JSONObject.quote(handlerName) + "," + value + ")", null);
                        }
                    });
                }
            });
        }
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }
}
