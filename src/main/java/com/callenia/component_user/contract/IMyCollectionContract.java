/*
 * Declares an empty Model and Presenter over the base types, and a View with only loading,
 * loadError and loadFinish state callbacks.
 */
package com.callenia.component_user.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;

public interface IMyCollectionContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void loading();

        void loadError();

        void loadFinish();


    }

    interface Presenter extends IPresenter<View> {

    }
}
