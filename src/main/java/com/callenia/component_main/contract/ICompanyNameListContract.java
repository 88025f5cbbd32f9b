/*
 * Defines a paged company name list. getCompanyList takes six String filters, and its
 * CompanyNameListBean fits setNewData, while loadMoreData and operaLoadMore take only its ListBean
 * items. Favourites are added by diqu, comName and houzhui and cancelled by id, the same
 * signatures as the company details Model.
 */
package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.common_base.model.usermodel.TheCompanyNameBean;

import io.reactivex.Observable;

import java.util.List;

public interface ICompanyNameListContract {
    interface View extends IView{
        void setNewData(CompanyNameListBean data);

        void loadMoreData(List<CompanyNameListBean.ListBean> datas);

        void operaLoadMore(List<CompanyNameListBean.ListBean> datas);//到底数据

        void getCollection(CollectionBean collectionBean);

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel{
        /**
         * The six filters keep a fixed order, diqu, hangye, houzhui, zishu, farenXingshi,
         * farenName, all Strings. The Presenter takes them in that same order before refresh, so
         * swapping two would pass the wrong value without a compile error.
         */
        Observable<CompanyNameListBean> getCompanyList(String diqu, String hangye, String houzhui, String zishu, String farenXingshi, String farenName);

        Observable<CollectionBean> getCompanyAddFavorites(String diqu, String comName, String houzhui);

        Observable<String> getCompanyCancelFavorites(String id);

    }

    interface Presenter extends IPresenter<View>{

        /**
         * refresh has no counterpart in the Model call.
         */
        void getCompanyList(String diqu, String hangye, String houzhui, String zishu, String farenXingshi, String farenName, boolean refresh);

        void getCompanyAddFavorites(String diqu, String comName, String houzhui);

        void getCompanyCancelFavorites(String id);

        void initRecycler(RecyclerView recycler_view);

        /**
         * Takes a TheCompanyNameBean, a different type from the CompanyNameListBean this list
         * loads.
         */
        void getData(TheCompanyNameBean theCompanyNameBean);
    }
}
