/*
 * Contract for a paged list of CompanyCollectionBean items. Model yields one page per page number
 * as an Observable. Presenter prepares the RecyclerView and fetches a page, flagged as refresh or
 * append. View callbacks cover replacing the list, ending the refresh, appending a page, and the
 * loading, finished and network-error states.
 */
package com.callenia.component_user.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.CompanyCollectionBean;

import io.reactivex.Observable;

import java.util.List;

public interface ICompanyCollectionContract {
    interface Model extends IModel {
        Observable<List<CompanyCollectionBean>> getCompanyFavoritesList(int page);
    }

    interface View extends IView {
        void setNewData(List<CompanyCollectionBean> data);

        void loadMoreData(List<CompanyCollectionBean> data);

        void finishRefresh();

        void loadFinish();

        void operaLoadMore(List<CompanyCollectionBean> data);

        void showLoading();

        void showNetError();
    }

    interface Presenter extends IPresenter<View> {
        //初始化recyclerview
        void initRecycler(RecyclerView recyclerView);

        void getCompanyFavoritesList(int page, boolean isRefresh);
    }
}
