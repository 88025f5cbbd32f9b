/*
 * Defines a paged list of BaoBaoCollectionBean items. Model returns one page as an Observable.
 * Presenter sets up the RecyclerView and requests a page with an isRefresh flag. View either
 * replaces its list (setNewData, then finishRefresh) or appends a page (loadMoreData), and also
 * gets loading, finish and net-error states.
 */
package com.callenia.component_user.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.BaoBaoCollectionBean;

import io.reactivex.Observable;

import java.util.List;

public interface IBaoBaoCollectionContract {
    interface Model extends IModel {
        Observable<List<BaoBaoCollectionBean>> getFavoritesList(int page);
    }

    interface View extends IView {
        void setNewData(List<BaoBaoCollectionBean> data);

        void loadMoreData(List<BaoBaoCollectionBean> data);

        void finishRefresh();

        void loadFinish();

        void operaLoadMore(List<BaoBaoCollectionBean> data);

        void showLoading();

        void showNetError();
    }

    interface Presenter extends IPresenter<View> {
        //初始化recyclerview
        void initRecycler(RecyclerView recyclerView);

        void getFavoritesList(int page, boolean isRefresh);
    }
}
