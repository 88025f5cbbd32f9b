package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameDetailsBean;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.common_base.model.usermodel.CollectionBean;

import io.reactivex.Observable;

public interface IClassicalPoetryNameDetailsContract {
    interface View extends IView {
        void setData(ClassicalPoetryNameDetailsBean classicalPoetryNameDetailsBean);

        /**
         * Despite the get prefix, this is a callback on the View. It receives the favourite result
         * and returns nothing.
         */
        void getCollection(CollectionBean collectionBean);

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel {
        /**
         * xingLength and nameId are ints here, while the list contract passes xing, dateTime, sex
         * and position as Strings.
         */
        Observable<ClassicalPoetryNameDetailsBean> getTangShow(String url, String ids, int xingLength, int nameId);

        Observable<CollectionBean> getAddTangFav(String url, int xingLength, String ids, String nameId);

        Observable<String> getCancelFavorites(String id);
    }

    interface Presenter extends IPresenter<View> {
        /**
         * refresh has no counterpart in Model getTangShow, so the flag cannot be passed on to the
         * Model.
         */
        void getTangShow(String url, String ids, int xingLength, int nameId, boolean refresh);

        /**
         * The parameters match Model getAddTangFav one for one, though the method names differ.
         */
        void getAddFavorites(String url, int xingLength, String ids, String nameId);

        void getCancelFavorites(String id);

        void initRecycler(RecyclerView recycler_view);

        /**
         * Takes an element of ClassicalPoetryNameListBean, the bean the list contract loads.
         */
        void getData(ClassicalPoetryNameListBean.ListBean listBean, String title);

    }
}
