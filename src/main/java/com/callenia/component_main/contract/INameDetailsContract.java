package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;

import io.reactivex.Observable;

public interface INameDetailsContract {
    interface View extends IView{
        void setData(NameDetailsBean nameDetailsBean);

        void getCollection(CollectionBean collectionBean);
        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel{
        Observable<NameDetailsBean> getBaoBaoShow(String ids, String xingLength);

        /**
         * Takes two more Strings (sex, dateTime) than getBaoBaoShow but emits the same
         * NameDetailsBean. Both results fit the single setData callback.
         */
        Observable<NameDetailsBean> getTestName(String xing, String name,String sex,String dateTime);

        /**
         * Favourites here take only an int xingLength plus String ids; the poetry contracts also
         * pass a url and nameId, and the company contracts pass diqu, comName and houzhui.
         */
        Observable<CollectionBean> getAddFavorites(int xingLength, String ids);

        Observable<String> getCancelFavorites(String id);

    }

    interface Presenter extends IPresenter<View>{
        void getBaoBaoShow(String ids, String xingLength);

        void getAddFavorites(int xingLength, String ids);
        void getTestName(String xing, String name,String sex,String dateTime);

        void getCancelFavorites(String id);

        void initRecycler(RecyclerView recycler_view);

        /**
         * Two entry types are accepted: a TheNameBean, or a NameListBean list element through
         * getListNameBean.
         */
        void getTheNameBean(TheNameBean theNameBean);

        void getListNameBean(NameListBean.ListBean listBean);
    }
}
