/*
 * Combines a check that takes isVip and emits a String with a load of CompanyTradeBean entries
 * that match the View's setData. Both Presenter methods return void, so results reach the screen
 * through View callbacks.
 */
package com.callenia.component_main.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.CompanyTradeBean;

import io.reactivex.Observable;

import java.util.List;

public interface ITheCompanyNameContract {
    interface View extends IView{
        void setData(List<CompanyTradeBean> datas);

        void setStartIntent();

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel{
        Observable<String> getCheck(boolean isVip);

        Observable<List<CompanyTradeBean>> getCompanyTrade();

    }

    interface Presenter extends IPresenter<View>{
        void getCheck(boolean isVip);
        void getCompanyTrade();
    }
}
