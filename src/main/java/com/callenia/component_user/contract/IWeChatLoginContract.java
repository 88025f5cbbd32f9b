/*
 * Login contract whose Model exposes three Observable calls: credential verification yielding a
 * UserModel, an SMS request for a phone, and a lookup yielding SemOrderBean. The Presenter mirrors
 * them as void triggers that return nothing. Results reach the View through getUserModel, and
 * openMainPage takes an int type to choose what to open.
 */
package com.callenia.component_user.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.global.UserModel;
import com.callenia.common_base.model.usermodel.SemOrderBean;

import io.reactivex.Observable;

public interface IWeChatLoginContract {
    interface Model extends IModel {
        /**
         * The smsCode argument is passed on unchanged, unlike the login model that leaves it empty.
         */
        Observable<UserModel> getLoginVerify(String type, String account, String password, String unused, String deviceId, String smsCode);

        /**
         * Requests an SMS for the given phone.
         */
        Observable<String> getLoginSms(String phone);

        /**
         * Takes no arguments, unlike the two calls above.
         */
        Observable<SemOrderBean> getSemOrder();
    }

    interface View extends IView {
        void openMainPage(int type);

        void getUserModel(UserModel data);
    }

    interface Presenter extends IPresenter<View> {
        void getLoginVerify(String type, String account, String password, String unused, String deviceId, String smsCode);

        void getLoginSms(String phone);

        void getSemOrder();

    }
}
