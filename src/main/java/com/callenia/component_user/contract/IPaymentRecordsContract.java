/*
 * Contract for a paged list of PaymentRecordsBean items fetched with getOrderList. Model returns
 * one page as an Observable. Presenter configures the RecyclerView and requests a page with a
 * refresh flag. View receives either a replacement list followed by finishRefresh or an appended
 * page, plus loading, finish and network-error states.
 */
package com.callenia.component_user.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.PaymentRecordsBean;

import io.reactivex.Observable;

import java.util.List;

public interface IPaymentRecordsContract {
    interface Model extends IModel {
        Observable<List<PaymentRecordsBean>> getOrderList(int page);
    }

    interface View extends IView {
        void setNewData(List<PaymentRecordsBean> data);

        void loadMoreData(List<PaymentRecordsBean> data);

        void finishRefresh();

        void loadFinish();

        void operaLoadMore(List<PaymentRecordsBean> data);

        void showLoading();

        void showNetError();
    }

    interface Presenter extends IPresenter<View> {
        //初始化recyclerview
        void initRecycler(RecyclerView recyclerView);

        void getOrderList(int page, boolean isRefresh);
    }
}
