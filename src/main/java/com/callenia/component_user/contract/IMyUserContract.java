/*
 * Single-request contract with no paging. Model returns the user info as one MyUserBean
 * Observable, Presenter's getUserInfo triggers it, and View gets loading, data, finish and
 * net-error callbacks.
 */
package com.callenia.component_user.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.MyUserBean;

import io.reactivex.Observable;

public interface IMyUserContract {
    interface Model extends IModel {
        Observable<MyUserBean> getUserInfo();
    }

    interface View extends IView {
        void loadFinish();

        void setUserInfo(MyUserBean data);

        void showLoading();

        void showNetError();
    }

    interface Presenter extends IPresenter<View> {
        void getUserInfo();
    }
}
