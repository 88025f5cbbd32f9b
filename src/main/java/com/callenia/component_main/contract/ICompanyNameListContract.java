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
         * This does not line up with Presenter getCompanyList: the Presenter adds keywords and
         * isRefresh and names the other values differently.
         */
        Observable<CompanyNameListBean> getCompanyList(String pyOne, String bao_name, String sex, String page, String size, String trade);

        Observable<CollectionBean> getCompanyAddFavorites(String pyOne, String words, String msg);

        Observable<String> getCompanyCancelFavorites(String id);

    }

    interface Presenter extends IPresenter<View>{

        /**
         * The flag here is isRefresh, where the other list contracts use isFirst. It has no
         * counterpart in the Model call.
         */
        void getCompanyList(String pyOne, String words, String s, String size, String trade, String keywords, boolean isRefresh);

        void getCompanyAddFavorites(String pyOne, String words, String msg);

        void getCompanyCancelFavorites(String id);

        /**
         * Receives the RecyclerView from the View, so the list setup sits in the Presenter.
         */
        void initRecycler(RecyclerView recycler_view);

        /**
         * Takes a TheCompanyNameBean rather than a list element.
         */
        void getData(TheCompanyNameBean theCompanyNameBean);
    }
}
