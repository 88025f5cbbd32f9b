/*
 * Gives each MVP screen one start-up sequence and the shared loading and error overlays of
 * StateViews. The presenter and the view come from the subclass, and the presenter is detached
 * before the base class unregisters its receiver. Each data load goes through reload, both the
 * first one and any retry, so mNetConnected is fresh whenever refreshData runs.
 */
package com.callenia.common_base.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * Base of the MVP screens. onCreate runs: the layout (with its loading and error overlays),
 * createPresenter and createView, initView, attachView, initListener, then refreshData.
 */
public abstract class BaseMvpActivity<V extends IView, P extends IPresenter<V>> extends BaseActivity {

    protected P mPresenter;
    protected V mView;
    protected Activity mActivity;
    /**
     * The network state read just before each refreshData.
     */
    protected boolean mNetConnected;
    private StateViews stateViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The retry button goes through reload rather than calling refreshData directly, so the
        // network state is read again on each retry.
        stateViews = new StateViews(getLayoutInflater(), getContentViewId(), new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
        setContentView(stateViews.root);
        mPresenter = createPresenter();
        mView = createView();
        // initView runs before attachView, so the presenter gets a view whose widgets are already
        // set up.
        initView(savedInstanceState);
        mPresenter.attachView(mView);
        initListener();
        reload();
    }

    private void reload() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both leave mNetConnected false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        mNetConnected = info != null && info.isConnected();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching first lets BasePresenterJv dispose the model's subscriptions while the
            // activity is still alive.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void showLoadingView() {
        stateViews.showLoading();
    }

    public void showContentView() {
        stateViews.showContent();
    }

    public void showErrorView() {
        stateViews.showError("加载失败");
    }

    /**
     * Uses the same overlay as showErrorView with another text; the subclass picks one of the two,
     * for example from mNetConnected.
     */
    public void showNoNetworkView() {
        stateViews.showError("网络不可用，请检查网络");
    }

    protected abstract int getContentViewId();

    protected abstract P createPresenter();

    protected abstract V createView();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    /**
     * Runs once after initListener, and again from the retry of the error view.
     */
    protected abstract void refreshData();
}
