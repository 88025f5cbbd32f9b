/*
 * Passes an Alipay order, the activity and the callback to the given AliPay, which reports loading
 * and then success, cancel or failure.
 */
package com.callenia.common_base.fastpay;

import android.app.Activity;

import com.callenia.common_base.fastpay.FastPayCallBack.FastPayCallBack;
import com.callenia.common_base.fastpay.alipay.AliPay;
import com.callenia.common_base.fastpay.alipay.AliPayInfoImpli;

/**
 * Entry point of the Alipay payment.
 */
public class FastPay {
    public static void pay(AliPay aliPay, Activity activity, AliPayInfoImpli info, FastPayCallBack callBack) {
        aliPay.pay(activity, info, callBack);
    }
}
