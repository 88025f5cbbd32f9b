/*
 * Paged contract where each Model page is a single JimmieSchemeBean rather than a list. For a
 * refresh, View takes the whole bean through setNewData. For loadMoreData and operaLoadMore it
 * takes only the nested ListBean list. Unlike the collection contracts, it has no finishRefresh
 * callback.
 */
package com.callenia.component_user.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.JimmieSchemeBean;

import io.reactivex.Observable;

import java.util.List;

public interface IJimmieSchemeContract {
    interface Model extends IModel {
        Observable<JimmieSchemeBean> getSemNames(int page);
    }

    interface View extends IView {
        void setNewData(JimmieSchemeBean data);

        void loadMoreData(List<JimmieSchemeBean.ListBean> data);

        void loadFinish();

        void operaLoadMore(List<JimmieSchemeBean.ListBean> data);

        void showLoading();

        void showNetError();
    }

    interface Presenter extends IPresenter<View> {
        //初始化recyclerview
        void initRecycler(RecyclerView recyclerView);

        void getSemNames(int page, boolean isRefresh);

    }
}
