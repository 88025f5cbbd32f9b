/*
 * Loads payment records one page at a time through the model and hands each page to the view on
 * the main thread, with the subscription bound to the view's lifecycle. attachView shows the
 * loading state and requests page 1 as a refresh, so the list fills as soon as the view attaches.
 * The caller supplies the page number and the refresh flag; this presenter keeps no paging state
 * of its own.
 */
package com.callenia.component_user.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_user.contract.IPaymentRecordsContract;
import com.callenia.component_user.model.PaymentRecordsModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.klog.KLog;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PaymentRecordsPresenter extends BasePresenterJv<IPaymentRecordsContract.View, IPaymentRecordsContract.Model>
        implements IPaymentRecordsContract.Presenter {

    private Context mContext;

    public PaymentRecordsPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    protected IPaymentRecordsContract.Model createModel() {
        return new PaymentRecordsModel();
    }

    @Override
    public void attachView(IPaymentRecordsContract.View view) {
        super.attachView(view);
        mView.showLoading();
        getOrderList(1, true);
    }

    @Override
    public void initRecycler(RecyclerView rvView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void getOrderList(int page, boolean isRefresh) {
        mModel.getOrderList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(list -> {
                    KLog.e("请求成功");
                    mView.loadFinish();
                    //下拉刷新重新设置数据
                    if (isRefresh) {
                        mView.setNewData(list);
                        mView.finishRefresh();
                    } else {
                        //上拉加载更多数据
                        mView.loadMoreData(list);
                    }
                    // Runs on both paths with the page just received, so the view can judge from
                    // its size whether more pages remain.
                    mView.operaLoadMore(list);
                }, throwable -> {
                    mView.loadFinish();
                    // Errors end the loading state, but the network error is shown only when the
                    // device is offline.
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }
                }
        );
    }
}
