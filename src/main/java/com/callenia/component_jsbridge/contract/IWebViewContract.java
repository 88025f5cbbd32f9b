package com.callenia.component_jsbridge.contract;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;

/**
 * The web page screen; the page itself does the work, so only the view has members.
 */
public interface IWebViewContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void initWebView();

        void loadUrl(String url);
    }

    interface Presenter extends IPresenter<View> {

    }
}
