package com.callenia.common_base.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * View side of the MVP contracts. It is a LifecycleOwner so presenters can bind their requests
 * with RxLife.as(mView).
 */
public interface IView extends LifecycleOwner {

    /**
     * Context for the presenter; activities return themselves, fragments their host.
     */
    Context getContext();

    void onBackActivity();
}
