/*
 * Defines a paged list of classical-poetry names. The Presenter's getTangList forwards a url and
 * String filters to the Model, whose ClassicalPoetryNameListBean matches setNewData, while
 * loadMoreData and operaLoadMore take only its ListBean items. Adding and cancelling favourites
 * are separate Model Observables, and the CollectionBean from adding fits the View's
 * getCollection. Every Presenter method returns void, so results reach the screen through View
 * callbacks.
 */
package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.TheNameBean;

import io.reactivex.Observable;

import java.util.List;

public interface IClassicalPoetryNameListContract {
    interface View extends IView {
        void setNewData(ClassicalPoetryNameListBean data);

        /**
         * Receives only the ListBean items, not the wrapping ClassicalPoetryNameListBean that
         * setNewData gets.
         */
        void loadMoreData(List<ClassicalPoetryNameListBean.ListBean> data);

        void operaLoadMore(List<ClassicalPoetryNameListBean.ListBean> data);//到底数据

        void getCollection(CollectionBean collectionBean);

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel {
        /**
         * xing, dateTime, sex and position are Strings here, but getAddTangFav takes xingLength as
         * an int.
         */
        Observable<ClassicalPoetryNameListBean> getTangList(String url, String xing, String dateTime, String sex, String position);

        Observable<CollectionBean> getAddTangFav(String url, int xingLength, String ids, String nameId);

        Observable<String> getCancelFavorites(String id);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * refresh has no counterpart in Model getTangList, so it only affects handling on the
         * Presenter side.
         */
        void getTangList(String url, String xing, String dateTime, String sex, String position, boolean refresh);

        /**
         * Takes the Model's getAddTangFav parameters in the same order, url, xingLength, ids,
         * nameId, under the name getAddFavorites.
         */
        void getAddFavorites(String url, int xingLength, String ids, String nameId);

        void getCancelFavorites(String id);

        void initRecycler(RecyclerView recycler_view);

        void getData(String title, TheNameBean theNameBean);

    }
}
