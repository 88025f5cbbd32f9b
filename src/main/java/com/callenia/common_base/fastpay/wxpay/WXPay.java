package com.callenia.common_base.fastpay.wxpay;

import android.app.Activity;
import android.content.Context;

import com.callenia.common_base.fastpay.FastPayCallBack.FastPayCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a pay request to WeChat. WeChat answers through component_main's wxapi.WXPayEntryActivity,
 * which hands the answer to {@link #onPayResp(int)}.
 */
public class WXPay {
    private static WXPay sInstance;

    private final Context mContext;
    private final String mAppId;
    private final IWXAPI mWXApi;
    private FastPayCallBack mCallBack;

    private WXPay(Context context, String appId) {
        mContext = context;
        mAppId = appId;
        mWXApi = WXAPIFactory.createWXAPI(context, appId, true);
        mWXApi.registerApp(appId);
    }

    public static WXPay getInstance(Activity activity, String appId) {
        Context context = activity.getApplicationContext();
        if (sInstance == null || sInstance.mContext != context || !sInstance.mAppId.equals(appId)) {
            sInstance = new WXPay(context, appId);
        }
        return sInstance;
    }

    public void fastPay(Activity activity, WXPayInfoImpli info, FastPayCallBack callBack) {
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayId();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNonceStr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        mCallBack = callBack;
        callBack.loading();
        // sendReq answers false when WeChat is missing or the request is incomplete
        if (!mWXApi.isWXAppInstalled() || !mWXApi.sendReq(req)) {
            mCallBack = null;
            callBack.failed();
        }
    }

    /**
     * WeChat's answer to the pending request: 0 paid, -2 cancelled, anything else failed.
     */
    public static void onPayResp(int errCode) {
        if (sInstance == null || sInstance.mCallBack == null) {
            return;
        }
        FastPayCallBack callBack = sInstance.mCallBack;
        sInstance.mCallBack = null;
        if (errCode == 0) {
            callBack.success();
        } else if (errCode == -2) {
            callBack.cancel();
        } else {
            callBack.failed();
        }
    }

    /** The WeChat API of the last payment, or null when none was made. */
    public static IWXAPI currentApi() {
        return sInstance == null ? null : sInstance.mWXApi;
    }
}
