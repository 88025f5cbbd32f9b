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
         * The code argument is passed on unchanged, unlike the login model that leaves it empty.
         */
        Observable<UserModel> getLoginVerify(String ts, String countrycode, String platformcode, String username, String smscode, String code);

        /**
         * Requests an SMS for the given username.
         */
        Observable<String> getLoginSms(String username);

        Observable<SemOrderBean> getSemOrder();
    }

    interface View extends IView {
        void openMainPage(int Position);

        void getUserModel(UserModel data);
    }

    interface Presenter extends IPresenter<View> {
        void getLoginVerify(String ts, String countrycode, String platformcode, String username, String smscode, String code);

        void getLoginSms(String username);

        /**
         * Takes no arguments.
         */
        void getSemOrder();

    }
}
