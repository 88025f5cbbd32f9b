/*
 * Sets out View, Model and Presenter roles around a VIP check. The Model's getVip emits a String
 * Observable, and since the Presenter's getVip returns void, its outcome must reach the View
 * through its callbacks.
 */
package com.callenia.component_main.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;

import io.reactivex.Observable;

public interface IClassicalPoetryNameContract {
    interface View extends IView {
        void setStartIntent();

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel {
        Observable<String> getVip(boolean isVip);
    }

    interface Presenter extends IPresenter<View> {
        void getVip(boolean isVip);
    }
}
