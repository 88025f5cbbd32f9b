package com.callenia.common_base.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the models: holds the model's subscriptions until its presenter is detached.
 */
public class DefaultDisposablePoolImpl {

    protected final CompositeDisposable mDisposablePool = new CompositeDisposable();

    public void dispose() {
        mDisposablePool.dispose();
    }
}
