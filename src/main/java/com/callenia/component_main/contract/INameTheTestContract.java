/*
 * Declares empty View, Model and Presenter interfaces, which add nothing beyond IView, IModel and
 * IPresenter.
 */
package com.callenia.component_main.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;

public interface INameTheTestContract {
    interface View extends IView{

    }

    interface Model extends IModel{

    }

    interface Presenter extends IPresenter<View>{

    }
}
