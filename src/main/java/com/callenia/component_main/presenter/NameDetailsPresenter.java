/*
 * Serves a name detail screen that can open from either of two sources: a list item
 * (NameListBean.ListBean) or a TheNameBean. attachView picks the source. A list item leads to
 * getBaoBaoShow with its ids and xinglength; otherwise a TheNameBean leads to getTestName. Both
 * requests send their result to the same setData. Favourite add and cancel also go through
 * NameDetailsModel. Streams are observed on the main thread and bound to the view's lifecycle by
 * RxLife, and errors show the network-error view only when the device is offline.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.contract.INameDetailsContract;
import com.callenia.component_main.model.NameDetailsModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NameDetailsPresenter extends BasePresenterJv<INameDetailsContract.View, INameDetailsContract.Model>
        implements INameDetailsContract.Presenter {

    private Context mContext;

    public NameDetailsPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each source has its own setter and neither is ever cleared, so if both are set, the list
     * item wins in attachView.
     */
    private NameListBean.ListBean listBean;
    private TheNameBean theNameBean;

    @Override
    protected INameDetailsContract.Model createModel() {
        return new NameDetailsModel();
    }

    @Override
    public void initRecycler(RecyclerView recycler) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    @Override
    public void getBaoBaoShow(String ids,String xinglength) {
        // xinglength arrives as a String. attachView converts the bean's value with +"", so a
        // value of 2 reaches the model as "2".
        mModel.getBaoBaoShow(ids,xinglength)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    mView.loadFinish();
                    mView.setData(bean);
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getListNameBean(NameListBean.ListBean listBean) {
        this.listBean=listBean;
    }
    @Override
    public void getTheNameBean(TheNameBean theNameBean) {
        this.theNameBean=theNameBean;
    }
    @Override
    public void getAddFavorites(int xingLength,String ids) {
        // Here the name length is an int, unlike the String form that getBaoBaoShow takes.
        mModel.getAddFavorites(xingLength,ids)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    // The response goes to the view before the toast; this success path does not
                    // call loadFinish.
                    mView.getCollection(bean);
                    AppToastMgr.ToastShortCenter(mContext, "收藏成功");
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getCancelFavorites(String collection_id) {
        mModel.getCancelFavorites(collection_id)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result ->{
                    // On success the cancel request only shows a toast; the view gets no callback.
                    AppToastMgr.ToastShortCenter(mContext, "取消收藏");
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getTestName(String xing, String name,String sex,String dateTime) {
        mModel.getTestName(xing,name,sex,dateTime)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    // Shares setData with getBaoBaoShow, so the view shows both kinds of result
                    // the same way.
                    mView.loadFinish();
                    mView.setData(bean);
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void attachView(INameDetailsContract.View view) {
        super.attachView(view);
        mView.showLoading();
        // If neither bean was set, showLoading has run but no request is made.
        if(listBean!=null){
            getBaoBaoShow(listBean.getIds(),listBean.getXinglength()+"");
        }else if(theNameBean!=null){
            getTestName(theNameBean.getXing(), theNameBean.getNameLength(),theNameBean.getSex(),theNameBean.getDateTime());
        }
    }
}
