/*
 * Defines a details screen. getClassicalShow asks the Model for a TheSourceDetailsBean by id,
 * nameId and name, and that bean matches the View's setData. setChuChuBean gives the Presenter a
 * ChuChuBean, a separate type taken in apart from those three Strings.
 */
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
         * id, nameId and name are all Strings, nameId included. The Presenter passes the same three
         * in the same order.
         */
        Observable<TheSourceDetailsBean> getClassicalShow(String id, String nameId, String name);

    }

    interface Presenter extends IPresenter<View>{
        void getClassicalShow(String id, String nameId, String name);
        void setChuChuBean(ChuChuBean chuChuBean);
    }
}
