/*
 * Loads a record list as soon as a view attaches and passes it to the view through setData, while
 * initRecycler gives the view's RecyclerView a vertical layout. The presenter keeps no state
 * beyond the Context given to its constructor. getRecord takes no arguments, so it can be called
 * again to reload. Errors end the loading state and show the network-error view only when the
 * device is offline.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_main.contract.IProvenanceCeMingContract;
import com.callenia.component_main.model.ProvenanceCeMingModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProvenanceCeMingPresenter extends BasePresenterJv<IProvenanceCeMingContract.View, IProvenanceCeMingContract.Model>
        implements IProvenanceCeMingContract.Presenter {
    private Context mContext;

    public ProvenanceCeMingPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected IProvenanceCeMingContract.Model createModel() {
        return new ProvenanceCeMingModel();
    }

    @Override
    public void initRecycler(RecyclerView recycler) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    @Override
    public void getRecord() {
        mModel.getRecord()
        .observeOn(AndroidSchedulers.mainThread())
        .as(RxLife.as(mView))
        .subscribe(list ->{
        // loadFinish runs on both paths and pairs with the showLoading call in attachView.
        mView.loadFinish();
        mView.setData(list);
        },throwable -> {
        mView.loadFinish();
        if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
        });
    }

    @Override
    public void attachView(IProvenanceCeMingContract.View view) {
        super.attachView(view);
        mView.showLoading();
        // showLoading runs first, so the loading state is already open when either callback closes
        // it.
        getRecord();
    }
}
