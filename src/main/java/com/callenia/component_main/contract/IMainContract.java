/*
 * Defines the main screen contract. The Model emits the current MyUserBean through an Observable,
 * and since the Presenter's getUserInfo returns void, the bean has to reach the View through
 * setUserInfo.
 */
package com.callenia.component_main.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.MyUserBean;

import io.reactivex.Observable;

/**
 * 用于定义View层和Presenter层的接口；
 */
public interface IMainContract {
    interface View extends IView{
        void setFirst();

        void setUserInfo(MyUserBean userInfo);
    }
    interface Model extends IModel{
        Observable<MyUserBean> getUserInfo();
    }
    interface Presenter extends IPresenter<View>{
        void getUserInfo();
    }
}
