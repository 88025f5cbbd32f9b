/*
 * Runs a paged name list screen. It stores the query as a TheNameBean, fetches the first page when
 * a view attaches, and treats each later getBaoBaoList call as either a refresh or an appended
 * page. Favourite add and cancel go through NameListModel. Streams are observed on the main thread
 * and bound to the view's lifecycle with RxLife. getData must come before attachView, because
 * attachView reads six fields from the stored bean.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.contract.INameListContract;
import com.callenia.component_main.model.NameListModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class NameListPresenter extends BasePresenterJv<INameListContract.View, INameListContract.Model>
        implements INameListContract.Presenter{
    /**
     * getData sets this and only attachView reads it; later page fetches must pass their query
     * values directly.
     */
    private TheNameBean theNameBean;
    private Context mContext;

    public NameListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected INameListContract.Model createModel() {
        return new NameListModel();
    }

    @Override
    public void initRecycler(RecyclerView recycler) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    @Override
    public void getData(TheNameBean theNameBean) {
        this.theNameBean=theNameBean;
    }

    @Override
    public void getBaoBaoList(String xing, String datetime,
                              String namelength,   String sex,String specify_word,String position, boolean refresh) {
        // The refresh flag stays in the presenter; the model receives only the six query strings.
        mModel.getBaoBaoList(xing,datetime,namelength,sex,specify_word,position)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    mView.loadFinish();
                    // When refresh is true, the whole bean replaces the view's data. When it is
                    // false, bean.getList() is appended, so page two is added after page one.
                    if(refresh){
                        mView.setNewData(bean);
                    }else {
                        mView.loadMoreData(bean.getList());
                    }
                    // Runs after either branch with the fetched list, so the view's load-more
                    // handling sees every page.
                    mView.operaLoadMore(bean.getList());
                },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getAddFavorites(int xingLength,String ids) {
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
    public void attachView(INameListContract.View view) {
        super.attachView(view);
        mView.showLoading();
        // Passes refresh as true, so the first page replaces any data already shown.
        getBaoBaoList(theNameBean.getXing(),theNameBean.getDateTime(),theNameBean.getNameLength()
                ,theNameBean.getSex(),theNameBean.getSpecify_word(),theNameBean.getPosition(),true);
    }
}
