/*
 * Runs a paged company list screen. It stores its filter values as a TheCompanyNameBean, fetches
 * the first page when a view attaches, and handles each later fetch either as a full refresh or as
 * an appended page. Favourite add and cancel go through the same CompanyNameListModel. All streams
 * are observed on the main thread and bound to the view's lifecycle with RxLife. getData must be
 * called before attachView, because attachView reads all six filter fields from the stored bean.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.TheCompanyNameBean;
import com.callenia.component_main.contract.ICompanyNameListContract;
import com.callenia.component_main.model.CompanyNameListModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CompanyNameListPresenter extends BasePresenterJv<ICompanyNameListContract.View, ICompanyNameListContract.Model>
        implements ICompanyNameListContract.Presenter {
    /**
     * getData sets this and only attachView reads it, so any later getCompanyList call must pass
     * its filters explicitly.
     */
    private TheCompanyNameBean theCompanyNameBean;
    private Context mContext;

    public CompanyNameListPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected ICompanyNameListContract.Model createModel() {
        return new CompanyNameListModel();
    }

    @Override
    public void initRecycler(RecyclerView recycler) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
    }

    @Override
    public void getData(TheCompanyNameBean theCompanyNameBean) {
        this.theCompanyNameBean= theCompanyNameBean;
    }

    @Override
    public void getCompanyList(String diqu,   String hangye,
                             String houzhui,  String zishu,
                             String faren_xingshi,    String faren_name,boolean refresh) {
        // The refresh flag is not sent to the model; it only decides how the result is given to
        // the view.
        mModel.getCompanyList(diqu,hangye,houzhui,zishu,faren_xingshi,faren_name)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    mView.loadFinish();
                    // When refresh is true, the whole bean replaces the view's data. When it is
                    // false, only bean.getList() is appended, so a second page goes under the
                    // first.
                    if(refresh){
                        mView.setNewData(bean);
                    }else {
                        mView.loadMoreData(bean.getList());
                    }
                    // Runs after either branch with the same page list, so the view's load-more
                    // handling follows every successful fetch.
                    mView.operaLoadMore(bean.getList());
                    },throwable -> {
                    mView.loadFinish();
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getCompanyAddFavorites(String diqu, String comName, String houzhui) {
        mModel.getCompanyAddFavorites(diqu,comName,houzhui)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean ->{
                    mView.getCollection(bean);
                    AppToastMgr.ToastShortCenter(mContext, "收藏成功");
                },throwable -> {
                    // Favourite failures here do not call loadFinish. They only show the
                    // network-error view, and only when the device is offline.
                    if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void getCompanyCancelFavorites(String collection_id) {
        mModel.getCompanyCancelFavorites(collection_id)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result ->{
                    AppToastMgr.ToastShortCenter(mContext, "取消收藏");
                },throwable -> {
                if(!AppNetworkMgr.isNetworkConnected(getContext())){mView.showNetError();}
                });
    }

    @Override
    public void attachView(ICompanyNameListContract.View view) {
        super.attachView(view);
        mView.showLoading();
        // Passes refresh as true, so the first page replaces any data the view already holds.
        getCompanyList(theCompanyNameBean.getDiqu(),theCompanyNameBean.getHangye(),theCompanyNameBean.getHouzhui(),
                theCompanyNameBean.getZishu(),theCompanyNameBean.getFaren_xingshi(),theCompanyNameBean.getFaren_name(),true);
    }
}
