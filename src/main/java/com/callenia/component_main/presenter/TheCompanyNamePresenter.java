/*
 * Fetches company trade data as soon as a view attaches: attachView switches the view to loading,
 * then getCompanyTrade asks the model and hands the result to the view. Both requests deliver on
 * the Android main thread and are bound to the view's lifecycle through RxLife. Every error ends
 * loading, but the network-error screen appears only when the device reports no connection.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_main.contract.ITheCompanyNameContract;
import com.callenia.component_main.model.TheCompanyNameModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TheCompanyNamePresenter extends BasePresenterJv<ITheCompanyNameContract.View, ITheCompanyNameContract.Model> implements ITheCompanyNameContract.Presenter {

    private Context mContext;

    public TheCompanyNamePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ITheCompanyNameContract.Model createModel() {
        return new TheCompanyNameModel();
    }

    @Override
    public void getCompanyTrade() {
        // Results are switched to the main thread because the callbacks change views, and
        // RxLife.as(mView) ties the subscription to the view's lifecycle.
        mModel.getCompanyTrade().observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean -> {
                    mView.loadFinish();
                    mView.setData(bean);
        },e -> {
                    mView.loadFinish();
                    // When a connection exists, an error only ends loading and shows nothing else.
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }
                });
    }

    @Override
    public void getCheck(boolean isToStart) {
        mModel.getCheck(isToStart).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as(mView))
                .subscribe(result -> {
                    // Success moves on only when isToStart is true; a false call only runs the
                    // check.
                    if (isToStart) {
                        mView.setStartIntent();
                    }
                }, e -> {
                    mView.loadFinish();
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }
        });
    }

    @Override
    public void attachView(ITheCompanyNameContract.View view) {
        super.attachView(view);
        // mView is set by super.attachView, so loading must be shown after it; either callback of
        // getCompanyTrade then calls loadFinish.
        mView.showLoading();
        getCompanyTrade();
    }
}
