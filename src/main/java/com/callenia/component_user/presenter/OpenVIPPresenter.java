/*
 * Fetches the VIP meal list and places WeChat or Ali pay orders through the model, and delivers
 * each result to the view on the main thread. Each chain is bound with RxLife.as(mView), so its
 * subscription follows the view's lifecycle. attachView starts the first list load itself, so the
 * view only needs to attach. All three error paths call loadFinish and show the network error only
 * when the device is offline, so any other failure leaves the view with no message.
 */
package com.callenia.component_user.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_user.contract.IOpenVIPContract;
import com.callenia.component_user.model.OpenVIPModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OpenVIPPresenter extends BasePresenterJv<IOpenVIPContract.View, IOpenVIPContract.Model>
        implements IOpenVIPContract.Presenter {

    /**
     * Used only to build the layout manager in initRecycler; the error checks use getContext()
     * instead.
     */
    private Context mContext;

    public OpenVIPPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    protected IOpenVIPContract.Model createModel() {
        return new OpenVIPModel();
    }

    @Override
    public void initRecycler(RecyclerView rvView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void getSetMealList() {
        // On success, loadFinish runs before setDataToUi, so the loading state ends before the
        // list is filled.
        mModel.getSetMealList()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(mealInfoResp -> {
                    mView.loadFinish();
                    mView.setDataToUi(mealInfoResp);
                }, throwable -> {
                    mView.loadFinish();
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }

                });
    }

    @Override
    public void orderToWeChatPay(String dishesId, String payType) {
        mModel.orderToWeChatPay(dishesId, payType)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(wxPayInfo -> mView.payCallBack(wxPayInfo, "", payType), throwable -> {
                    mView.loadFinish();
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }

                });
    }

    @Override
    public void orderAliPay(String dishesId, String payType) {
        mModel.orderAliPay(dishesId, payType)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(orderInfo -> mView.payCallBack(null, orderInfo, payType), throwable -> {
                    mView.loadFinish();
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }

                });
    }

    @Override
    public void attachView(IOpenVIPContract.View view) {
        // super.attachView has to run first because showLoading and getSetMealList use mView right
        // after it.
        super.attachView(view);
        mView.showLoading();
        getSetMealList();
    }
}
