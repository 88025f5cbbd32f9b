/*
 * Drives the paged JimmieSchemeBean list. Attaching shows loading and requests page 1 as a
 * refresh, and each result reaches the view on the main thread, bound to mView through RxLife.
 */
package com.callenia.component_user.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_user.contract.IJimmieSchemeContract;
import com.callenia.component_user.model.JimmieSchemeModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class JimmieSchemePresenter extends BasePresenterJv<IJimmieSchemeContract.View, IJimmieSchemeContract.Model>
        implements IJimmieSchemeContract.Presenter {
    private Context mContext;

    public JimmieSchemePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected IJimmieSchemeContract.Model createModel() {
        return new JimmieSchemeModel();
    }

    @Override
    public void initRecycler(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void getSemNames(int page, boolean isRefresh) {
        mModel.getSemNames(page)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(data -> {
                    // Success ends loading first. With isRefresh true the full bean goes to
                    // setNewData; otherwise only data.getList() is appended, so page 2 adds just
                    // that page's ListBean items.
                    mView.loadFinish();
                    if (isRefresh) {
                        mView.setNewData(data);
                    } else {
                        mView.loadMoreData(data.getList());
                    }
                    // operaLoadMore gets the nested list on both refresh and append.
                    mView.operaLoadMore(data.getList());
                }, throwables -> {
                    // On error loading ends, and showNetError follows only when no network
                    // connection is reported.
                    mView.loadFinish();
                    boolean isNetConnected = AppNetworkMgr.isNetworkConnected(getContext());
                    if (!isNetConnected) {
                        mView.showNetError();
                    }

                });
    }

    @Override
    public void attachView(IJimmieSchemeContract.View view) {
        // Declared after getSemNames but runs first in the flow: each attach shows loading and
        // fetches page 1 with isRefresh true.
        super.attachView(view);
        mView.showLoading();
        getSemNames(1, true);
    }
}
