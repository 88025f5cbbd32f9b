/*
 * Loads one result set when a view attaches and gives it to the view through setNewData. getData
 * must store the TheNameBean before attachView, which reads getXing and getNameLength from it and
 * passes them to getTest. The stream is observed on the main thread and bound to the view's
 * lifecycle with RxLife. Errors end the loading state and show the network-error view only when
 * the device is offline.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.contract.IProvenanceCeMingListContract;
import com.callenia.component_main.model.ProvenanceCeMingListModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter for a list built from a surname and a given name held in a TheNameBean.
 */
public class ProvenanceCeMingListPresenter extends BasePresenterJv<IProvenanceCeMingListContract.View, IProvenanceCeMingListContract.Model>
        implements IProvenanceCeMingListContract.Presenter{

    private Context mContext;

    public ProvenanceCeMingListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected IProvenanceCeMingListContract.Model createModel() {
        return new ProvenanceCeMingListModel();
    }

    @Override
    public void initRecycler(RecyclerView recycler) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    /**
     * Declared below initRecycler, but only getData and attachView use it.
     */
    private TheNameBean theNameBean;

    @Override
    public void getData(TheNameBean theNameBean) {
        this.theNameBean=theNameBean;
    }

    @Override
    public void getTest(String xing, String name) {
        mModel.getTest(xing,name)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    // loadFinish runs in both callbacks and closes the loading state that
                    // attachView opened.
                    mView.loadFinish();
                    mView.setNewData(bean);
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void attachView(IProvenanceCeMingListContract.View view) {
        super.attachView(view);
        mView.showLoading();
        // There is no paging here: every attach makes one getTest call, and its result replaces
        // the view's data.
        getTest(theNameBean.getXing(),theNameBean.getNameLength());
    }
}
