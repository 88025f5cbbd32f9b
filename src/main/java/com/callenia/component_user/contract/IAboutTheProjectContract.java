/*
 * Declares empty Model, View and Presenter interfaces that add nothing beyond the shared base
 * types, with the Presenter typed to this View.
 */
package com.callenia.component_user.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;

public interface IAboutTheProjectContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {

    }
}
