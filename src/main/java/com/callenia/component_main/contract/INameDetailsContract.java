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
        Observable<NameDetailsBean> getBaoBaoShow(String bao_name, String bao_id);

        /**
         * Takes two more Strings (bao_sex, bao_hun) than getBaoBaoShow but emits the same
         * NameDetailsBean. Both results fit the single setData callback.
         */
        Observable<NameDetailsBean> getTestName(String bao_name, String bao_id,String bao_sex,String bao_hun);

        /**
         * Favourites here take an int id plus String ids, unlike the poetry and company contracts,
         * which pass names and titles.
         */
        Observable<CollectionBean> getAddFavorites(int id, String ids);

        Observable<String> getCancelFavorites(String id);

    }

    interface Presenter extends IPresenter<View>{
        void getBaoBaoShow(String bao_name, String bao_id);

        void getAddFavorites(int id, String ids);
        void getTestName(String bao_name, String bao_id,String bao_sex,String bao_hun);

        void getCancelFavorites(String id);

        void initRecycler(RecyclerView recycler_view);

        /**
         * Two entry types are accepted: a TheNameBean, or a NameListBean list element through
         * getListNameBean.
         */
        void getTheNameBean(TheNameBean theNameBean);

        void getListNameBean(NameListBean.ListBean testNameBean);
    }
}
