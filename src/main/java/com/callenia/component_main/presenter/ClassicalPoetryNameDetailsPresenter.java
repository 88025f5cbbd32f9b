/*
 * Drives the classical-poetry name detail screen. getData stores the chosen list item and the
 * screen title, attachView maps that title to a show path and loads the details, and the favorite
 * methods add or cancel a saved name. Every request goes through the model, switches to the main
 * thread, is bound to the view's lifecycle with RxLife, and reports back through view callbacks.
 * On failure the view always stops loading, and it shows a network error only when the device is
 * offline.
 */
package com.callenia.component_main.presenter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.component_main.contract.IClassicalPoetryNameDetailsContract;
import com.callenia.component_main.model.ClassicalPoetryNameDetailsModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ClassicalPoetryNameDetailsPresenter
        extends BasePresenterJv<IClassicalPoetryNameDetailsContract.View, IClassicalPoetryNameDetailsContract.Model>
        implements IClassicalPoetryNameDetailsContract.Presenter {

    private Context mContext;
    /**
     * Item picked on the list screen; its ids, xinglength and name_id are sent with the detail
     * request on attach.
     */
    private ClassicalPoetryNameListBean.ListBean listBean;
    private String title;
    /**
     * Show path picked in attachView from title; it keeps its earlier value, null at first, if
     * title matches none of the four.
     */
    private String url;

    public ClassicalPoetryNameDetailsPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    protected IClassicalPoetryNameDetailsContract.Model createModel() {
        return new ClassicalPoetryNameDetailsModel();
    }

    @Override
    public void initRecycler(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Only caches the two values. It must be called before attachView, which reads both and would
     * throw on a null title or listBean.
     */
    @Override
    public void getData(ClassicalPoetryNameListBean.ListBean listBean, String title) {
        this.listBean = listBean;
        this.title = title;
    }

    /**
     * On success the returned CollectionBean goes to the view first, then a short centred toast
     * confirms; unlike the error path, loadFinish is not called here.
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

    /**
     * Success calls loadFinish before setData, which closes the loading state opened in
     * attachView.
     */
    @Override
    public void getTangShow(String url, String ids, int xingLength, int nameId, boolean refresh) {
        mModel.getTangShow(url, ids, xingLength, nameId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result -> {
                            mView.loadFinish();
                            mView.setData(result);
                        },
                        error -> {
                            mView.loadFinish();
                            if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                                mView.showNetError();
                            }
                        });
    }

    @Override
    public void attachView(IClassicalPoetryNameDetailsContract.View view) {
        super.attachView(view);
        // Loading is shown before the request starts; getTangShow's success or error handler
        // closes it.
        mView.showLoading();
        // The title picks the path family, e.g. a title equal to 宋词起名 gives /song/show; any other
        // title leaves url unchanged.
        if (title.equals("唐诗起名")) {
            url = "/tang/show";
        } else if (title.equals("宋词起名")) {
            url = "/song/show";
        } else if (title.equals("儒典起名")) {
            url = "/ru/show";
        } else if (title.equals("道经佛经")) {
            url = "/dao/show";
        }
        getTangShow(url, listBean.getIds(), listBean.getXinglength(), listBean.getName_id(), true);
    }

}
