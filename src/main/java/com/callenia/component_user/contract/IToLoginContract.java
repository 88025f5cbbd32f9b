package com.callenia.component_user.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.global.UserModel;

import io.reactivex.Observable;

/**
 * Password login. Unlike the SMS login it has no SMS or scheme calls and opens main without a
 * type.
 */
public interface IToLoginContract {
    interface Model extends IModel {
        Observable<UserModel> getLoginVerify(String type, String account, String password, String unused, String deviceId);
    }

    interface View extends IView {
        void openMainPage();

        void getUserModel(UserModel data);
    }

    interface Presenter extends IPresenter<View> {
        void getLoginVerify(String type, String account, String password, String unused, String deviceId);
    }
}
