/*
 * Drives the classical-poetry name list screen. getData stores the title and search bean,
 * attachView turns the title into a list path and loads the first page, and getTangList hands
 * results to the view either as a fresh set or as appended items. Adding and cancelling favorites
 * follow the same flow as in the detail presenter. Each request switches to the main thread and is
 * bound to the view by RxLife; on error it ends loading and shows a network error only when
 * offline.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.contract.IClassicalPoetryNameListContract;
import com.callenia.component_main.model.ClassicalPoetryNameListModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ClassicalPoetryNameListPresenter
        extends BasePresenterJv<IClassicalPoetryNameListContract.View, IClassicalPoetryNameListContract.Model>
        implements IClassicalPoetryNameListContract.Presenter {

    private Context mContext;
    /**
     * Search inputs whose xing, dateTime, sex and position become the parameters of the list
     * request.
     */
    private TheNameBean theNameBean;
    private String title;
    /**
     * List path picked from title in attachView; it keeps its earlier value if no title matches.
     */
    private String url;

    public ClassicalPoetryNameListPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    protected IClassicalPoetryNameListContract.Model createModel() {
        return new ClassicalPoetryNameListModel();
    }

    @Override
    public void initRecycler(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Must run before attachView, which dereferences both fields.
     */
    @Override
    public void getData(String title, TheNameBean theNameBean) {
        this.theNameBean = theNameBean;
        this.title = title;
    }

    /**
     * refresh decides how results land: true replaces everything with setNewData(result), while
     * false appends result.getList() for paging.
     */
    @Override
    public void getTangList(String url, String xing, String dateTime, String sex, String position, boolean refresh) {
        mModel.getTangList(url, xing, dateTime, sex, position)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result -> {
                            mView.loadFinish();
                            if (refresh) {
                                mView.setNewData(result);
                            } else {
                                mView.loadMoreData(result.getList());
                            }
                            // operaLoadMore runs after both branches with the same page list, so
                            // it is called after a refresh and after each appended page.
                            mView.operaLoadMore(result.getList());
                        },
                        error -> {
                            mView.loadFinish();
                            if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                                mView.showNetError();
                            }
                        });
    }

    /**
     * Success passes the CollectionBean to the view, then shows a centred toast, as in the detail
     * presenter.
     */
    @Override
    public void getAddFavorites(String url, int xingLength, String ids, String nameId) {
        mModel.getAddTangFav(url, xingLength, ids, nameId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result -> {
                            mView.getCollection(result);
                            AppToastMgr.ToastShortCenter(mContext, "收藏成功");
                        },
                        error -> {
                            mView.loadFinish();
                            if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                                mView.showNetError();
                            }
                        });
    }

    /**
     * Cancel success only shows a toast; the view gets no callback with the result.
     */
    @Override
    public void getCancelFavorites(String favoriteId) {
        mModel.getCancelFavorites(favoriteId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result -> AppToastMgr.ToastShortCenter(mContext, "取消收藏"),
                        error -> {
                            mView.loadFinish();
                            if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                                mView.showNetError();
                            }
                        });
    }

    @Override
    public void attachView(IClassicalPoetryNameListContract.View view) {
        super.attachView(view);
        // Opens the loading state that getTangList's handlers close with loadFinish.
        mView.showLoading();
        // Same title matching as the details presenter but with list paths, e.g. 唐诗起名 gives
        // /tang/list.
        if (title.equals("唐诗起名")) {
            url = "/tang/list";
        } else if (title.equals("宋词起名")) {
            url = "/song/list";
        } else if (title.equals("儒典起名")) {
            url = "/ru/list";
        } else if (title.equals("道经佛经")) {
            url = "/dao/list";
        }
        // The first load always passes refresh true, so the view's list is replaced rather than
        // appended.
        getTangList(url, theNameBean.getXing(), theNameBean.getDateTime(), theNameBean.getSex(), theNameBean.getPosition(), true);
    }

}
