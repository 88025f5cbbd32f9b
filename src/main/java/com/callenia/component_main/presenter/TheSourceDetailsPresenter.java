package com.callenia.component_main.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.ChuChuBean;
import com.callenia.component_main.contract.ITheSourceDetailsContract;
import com.callenia.component_main.model.TheSourceDetailsModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TheSourceDetailsPresenter extends BasePresenterJv<ITheSourceDetailsContract.View, ITheSourceDetailsContract.Model> implements ITheSourceDetailsContract.Presenter {

    private ChuChuBean chuChuBean;

    @Override
    protected ITheSourceDetailsContract.Model createModel() {
        return new TheSourceDetailsModel();
    }

    @Override
    public void getClassicalShow(String ancient_books_ids, String author_ids, String sence) {
        mModel.getClassicalShow(ancient_books_ids, author_ids, sence).observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean -> {
                    mView.loadFinish();
                    mView.setData(bean);
        },e -> {
                    mView.loadFinish();
                    // When a connection exists, a failure just shows the content view with no
                    // error message.
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }
                });
    }

    @Override
    public void setID(ChuChuBean chuChuBean) {
        this.chuChuBean = chuChuBean;
    }

    @Override
    public void attachView(ITheSourceDetailsContract.View view) {
        super.attachView(view);
        mView.showLoading();
        // The bean's id, nameId and name fill ancient_books_ids, author_ids and sence, in that
        // order.
        getClassicalShow(chuChuBean.getId(), chuChuBean.getNameId(), chuChuBean.getName());
    }
}
