/*
 * Runs once per process before any screen: it keeps itself in a static field for getInstance, puts
 * the four components on CC, and leaves a registered WeChat API in the public mApi field.
 */
package com.callenia.common_base;

import android.app.Application;

import com.billy.cc.core.component.CC;
import com.callenia.component_jsbridge.ComponentApp;
import com.callenia.component_main.ComponentMain;
import com.callenia.component_user.ComponentLogin;
import com.callenia.component_user.ComponentUser;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app: joins the components on the CC bus and sets up WeChat and Bugly.
 */
public class MyApplication extends Application {
    /** WeChat open-platform app id (placeholder; OpenVIPActivity pays with the same one). */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static IWXAPI mApi;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first so that code reached later gets this application from getInstance;
        // before this line it returns null, which Api's token and notice check for.
        instance = this;
        CC.init(this);
        CC.registerComponent(new ComponentMain());
        CC.registerComponent(new ComponentUser());
        CC.registerComponent(new ComponentApp());
        CC.registerComponent(new ComponentLogin());

        // mApi stays null until this line runs; it uses the same app id that registerApp is given
        // on the next line.
        mApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mApi.registerApp(WX_APP_ID);

        Bugly.init(getApplicationContext(), BUGLY_APP_ID, false);
    }
}
