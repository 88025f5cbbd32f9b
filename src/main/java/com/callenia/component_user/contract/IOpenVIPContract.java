package com.callenia.component_user.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.OpenVIPBean;
import com.callenia.common_base.model.usermodel.WeChatPayInfo;

import io.reactivex.Observable;

import java.util.List;

public interface IOpenVIPContract {
    interface Model extends IModel {
        Observable<List<OpenVIPBean>> getSetMealList();

        /**
         * Places a WeChat order for the plan dishesId; the price comes from the plan on the server.
         */
        Observable<WeChatPayInfo> orderToWeChatPay(String dishesId, String payType);

        /**
         * Places an Alipay order for the plan dishesId and emits the order string for the SDK.
         */
        Observable<String> orderAliPay(String dishesId, String payType);
    }

    interface View extends IView {
        void loadFinish();

        void showLoading();

        void showNetError();

        void setDataToUi(List<OpenVIPBean> itemList);

        /**
         * payType "wxpay" comes with weChatPayInfo, "alipay" with orderInfo.
         */
        void payCallBack(WeChatPayInfo weChatPayInfo, String orderInfo, String payType);
    }

    interface Presenter extends IPresenter<View> {
        void initRecycler(RecyclerView recyclerView);

        void getSetMealList();

        void orderToWeChatPay(String dishesId, String payType);

        void orderAliPay(String dishesId, String payType);
    }
}
