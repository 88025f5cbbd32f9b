/*
 * Pairs a Model getCheck, which takes isVip and emits a String, with a View that has no callback
 * taking data. The View has only setStartIntent and loading, finish and network-error states.
 */
package com.callenia.component_main.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;

import io.reactivex.Observable;

public interface ITheNameContract {
    interface View extends IView{
        void setStartIntent();

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel{
        Observable<String> getCheck(boolean isVip);
    }

    interface Presenter extends IPresenter<View>{
        void getCheck(boolean isVip);
    }
}
