package com.callenia.common_base.fastpay.FastPayCallBack;

/**
 * Outcome of a payment, called on the main thread.
 */
public interface FastPayCallBack {
    void success();

    void loading();

    void failed();

    void cancel();
}
