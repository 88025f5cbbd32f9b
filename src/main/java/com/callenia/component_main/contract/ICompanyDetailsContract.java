/*
 * Defines a company details screen. The Presenter passes diqu, comName and houzhui to the Model's
 * getCompanyShow, whose CompanyDetailsBean matches the View's setNewData. Adding a favourite uses
 * the same three Strings and yields a CollectionBean for getCollection, while cancelling needs
 * only an id.
 */
package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyDetailsBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;

import io.reactivex.Observable;

public interface ICompanyDetailsContract {
    interface View extends IView{
        void setNewData(CompanyDetailsBean retData);

        void getCollection(CollectionBean collectionBean);

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel{
        Observable<CompanyDetailsBean> getCompanyShow(String diqu, String comName, String houzhui);

        Observable<CollectionBean> getCompanyAddFavorites(String diqu, String comName, String houzhui);

        Observable<String> getCompanyCancelFavorites(String id);

    }

    interface Presenter extends IPresenter<View>{
        void getCompanyShow(String diqu, String comName, String houzhui);

        /**
         * Accepts a CompanyNameListBean.ListBean, the item type that the company list contract's
         * View receives in loadMoreData and operaLoadMore.
         */
        void getCompanyNameListBean(CompanyNameListBean.ListBean listBean);

        void getCompanyAddFavorites(String diqu, String comName, String houzhui);

        void getCompanyCancelFavorites(String id);

        void initRecycler(RecyclerView recycler_view);
    }
}
