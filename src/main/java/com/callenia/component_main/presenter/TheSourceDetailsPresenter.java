/*
 * Loads details for one item that the caller supplies through setChuChuBean. When the view
 * attaches, the presenter shows loading and requests getClassicalShow with the bean's id, nameId
 * and name. The result goes to the view on the main thread, and errors show a network-error screen
 * only when offline.
 */
package com.callenia.component_main.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.ChuChuBean;
import com.callenia.component_main.contract.ITheSourceDetailsContract;
import com.callenia.component_main.model.TheSourceDetailsModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TheSourceDetailsPresenter extends BasePresenterJv<ITheSourceDetailsContract.View, ITheSourceDetailsContract.Model> implements ITheSourceDetailsContract.Presenter {

    /**
     * Must be set before attachView, because attachView reads its fields at once; if it is still
     * null, that call throws a NullPointerException.
     */
    private ChuChuBean chuChuBean;

    @Override
    protected ITheSourceDetailsContract.Model createModel() {
        return new TheSourceDetailsModel();
    }

    @Override
    public void getClassicalShow(String id, String nameId, String name) {
        // Delivery on the main thread is needed because setData and loadFinish update the UI, and
        // RxLife ends the subscription with the view.
        mModel.getClassicalShow(id, nameId, name).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean -> {
                    mView.loadFinish();
                    mView.setData(bean);
        },e -> {
                    mView.loadFinish();
                    // When the device is online, a failed request still ends loading but shows no
                    // error screen.
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }
                });
    }

    @Override
    public void setChuChuBean(ChuChuBean chuChuBean) {
        this.chuChuBean = chuChuBean;
    }

    @Override
    public void attachView(ITheSourceDetailsContract.View view) {
        super.attachView(view);
        mView.showLoading();
        // Showing loading first keeps the view in the loading state until the success or error
        // callback calls loadFinish.
        getClassicalShow(chuChuBean.getId(), chuChuBean.getNameId(), chuChuBean.getName());
    }
}
