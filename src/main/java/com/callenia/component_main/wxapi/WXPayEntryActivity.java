/*
 * Takes the IWXAPI from WXPay when it holds one, otherwise MyApplication.mApi. It passes each
 * launching intent, the first and any later one, to handleIntent with itself as the handler. A pay
 * answer goes to WXPay.onPayResp with its error code.
 */
package com.callenia.component_main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callenia.common_base.MyApplication;
import com.callenia.common_base.fastpay.wxpay.WXPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this screen with the answer to a pay request; it hands the answer to WXPay and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXPay.currentApi() != null ? WXPay.currentApi() : MyApplication.mApi;
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Finishes at once when there is no api or the intent is not one the SDK handles, so the
        // screen never lingers empty.
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other answer types are not passed on, but they still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPay.onPayResp(resp.errCode);
        }
        finish();
    }
}
