/*
 * Presenter for the web page screen; its only code hands BasePresenterJv a new WebViewModel, which
 * declares no calls.
 */
package com.callenia.component_jsbridge.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_jsbridge.contract.IWebViewContract;
import com.callenia.component_jsbridge.model.WebViewModel;

/**
 * Only supplies its model; this presenter makes no requests.
 */
public class WebViewPresenter extends BasePresenterJv<IWebViewContract.View, IWebViewContract.Model>
        implements IWebViewContract.Presenter {
    @Override
    protected IWebViewContract.Model createModel() {
        // Returns a new model on each call.
        return new WebViewModel();
    }
}
