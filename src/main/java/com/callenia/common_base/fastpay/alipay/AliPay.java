package com.callenia.common_base.fastpay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.callenia.common_base.fastpay.FastPayCallBack.FastPayCallBack;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays an order string through the Alipay SDK. The SDK call blocks, so it runs off the main thread;
 * the outcome comes back on the main thread: "9000" paid, "6001" cancelled, anything else failed.
 */
public class AliPay {

    public void pay(final Activity activity, final AliPayInfoImpli info, final FastPayCallBack callBack) {
        callBack.loading();
        Observable.fromCallable(() -> new PayTask(activity).payV2(info.getOrderInfo(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onResult(result, callBack), throwable -> callBack.failed());
    }

    private void onResult(Map<String, String> result, FastPayCallBack callBack) {
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            callBack.success();
        } else if ("6001".equals(status)) {
            callBack.cancel();
        } else {
            callBack.failed();
        }
    }
}
