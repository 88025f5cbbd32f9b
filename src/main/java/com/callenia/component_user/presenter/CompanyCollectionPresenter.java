/*
 * Presenter for a paged company favorites list. attachView puts the view into loading and fetches
 * page 1 as a refresh, and later pages come through getCompanyFavoritesList with isRefresh false.
 * Results are observed on the main thread and tied to mView with RxLife before reaching the view.
 */
package com.callenia.component_user.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_user.contract.ICompanyCollectionContract;
import com.callenia.component_user.model.CompanyCollectionModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.klog.KLog;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CompanyCollectionPresenter extends BasePresenterJv<ICompanyCollectionContract.View, ICompanyCollectionContract.Model>
        implements ICompanyCollectionContract.Presenter {
    private Context mContext;

    public CompanyCollectionPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ICompanyCollectionContract.Model createModel() {
        return new CompanyCollectionModel();
    }

    @Override
    public void attachView(ICompanyCollectionContract.View view) {
        super.attachView(view);
        // Ordered after super.attachView. Each attach therefore starts from a loading state and a
        // fresh page-1 request.
        mView.showLoading();
        getCompanyFavoritesList(1, true);
    }

    @Override
    public void initRecycler(RecyclerView recyclerView) {
        // Uses the constructor context for a vertical LinearLayoutManager; the adapter is not set
        // here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void getCompanyFavoritesList(int page, boolean isRefresh) {
        mModel.getCompanyFavoritesList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(data -> {
                    KLog.e("请求成功");
                    // Success ends loading, then branches on isRefresh. True replaces the list and
                    // stops the refresh indicator; false, for example page 3, appends those items.
                    mView.loadFinish();
                    if (isRefresh) {
                        mView.setNewData(data);
                        mView.finishRefresh();
                    } else {
                        mView.loadMoreData(data);
                    }
                    // operaLoadMore receives the page on both paths.
                    mView.operaLoadMore(data);
                }, throwable -> {
                    // Errors end loading too, but only a missing network connection leads to
                    // showNetError. Any other failure leaves the view without a message.
                    mView.loadFinish();
                    boolean isNetConnected = AppNetworkMgr.isNetworkConnected(getContext());
                    if (!isNetConnected) {
                        mView.showNetError();
                    }
                });

    }
}
