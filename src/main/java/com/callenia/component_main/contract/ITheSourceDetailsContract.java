package com.callenia.component_main.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.ChuChuBean;
import com.callenia.common_base.model.usermodel.TheSourceDetailsBean;

import io.reactivex.Observable;

public interface ITheSourceDetailsContract {
    interface View extends IView{
        void setData(TheSourceDetailsBean theSourceDetailsBean);

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel{
        /**
         * type, mid and page are all Strings, page included. The Presenter passes the same three
         * in the same order.
         */
        Observable<TheSourceDetailsBean> getClassicalShow(String type, String mid, String page);

    }

    interface Presenter extends IPresenter<View>{
        void getClassicalShow(String type, String mid, String page);
        /**
         * Takes a ChuChuBean although it is named setID, and no other method here uses that type.
         */
        void setID(ChuChuBean show_id);
    }
}
