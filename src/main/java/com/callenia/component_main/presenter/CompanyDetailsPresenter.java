/*
 * Drives a company detail screen: it stores the list item it is given, loads that company's
 * details as soon as a view attaches, and sends favourite add and cancel requests to
 * CompanyDetailsModel. Each request returns an Rx stream that is observed on the Android main
 * thread and tied to the view's lifecycle through RxLife, so the callbacks update the view on the
 * UI thread. The caller must pass the item with getCompanyNameListBean before attachView, because
 * attachView reads diqu, com_name and houzhui from it to start the first load.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.component_main.contract.ICompanyDetailsContract;
import com.callenia.component_main.model.CompanyDetailsModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CompanyDetailsPresenter extends BasePresenterJv<ICompanyDetailsContract.View, ICompanyDetailsContract.Model>
        implements ICompanyDetailsContract.Presenter {
    /**
     * Only getCompanyNameListBean sets this, and only attachView reads it, to build the first
     * getCompanyShow request.
     */
    private CompanyNameListBean.ListBean companyNameListBean;
    private Context mContext;
    public CompanyDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ICompanyDetailsContract.Model createModel() {
        return new CompanyDetailsModel();
    }

    @Override
    public void initRecycler(RecyclerView recycler) {
        // Uses the Context passed to the constructor, so the presenter must be built with a
        // Context that can create views.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    @Override
    public void getCompanyShow(String diqu, String com_name,String houzhui) {
        mModel.getCompanyShow(diqu, com_name,houzhui)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    // loadFinish runs in both the success and the error callback, which closes the
                    // loading state that attachView opened with showLoading.
                    mView.loadFinish();
                    mView.setNewData(bean);
                    },throwable -> {
                    mView.loadFinish();
                    // A failure shows the network-error view only when the device reports no
                    // connection; any other failure just ends loading with no message.
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getCompanyNameListBean(CompanyNameListBean.ListBean companyNameListBean) {
        this.companyNameListBean=companyNameListBean;
    }

    @Override
    public void getCompanyAddFavorites(String diqu, String comName, String houzhui) {
        mModel.getCompanyAddFavorites(diqu,comName,houzhui)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    // The response goes to the view through getCollection before the short centred
                    // toast; this success path does not call loadFinish.
                    mView.getCollection(bean);
                    AppToastMgr.ToastShortCenter(mContext, "收藏成功");
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getCompanyCancelFavorites(String collection_id) {
        mModel.getCompanyCancelFavorites(collection_id)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result ->{
                    // On success the cancel request only shows a toast; the view gets no callback,
                    // so its favourite state is not changed from here.
                    AppToastMgr.ToastShortCenter(mContext, "取消收藏");
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void attachView(ICompanyDetailsContract.View view) {
        super.attachView(view);
        // The loading state opens before the request, and the callbacks in getCompanyShow close
        // it.
        mView.showLoading();
        getCompanyShow(companyNameListBean.getDiqu(),companyNameListBean.getCom_name(),companyNameListBean.getHouzhui());
    }
}
