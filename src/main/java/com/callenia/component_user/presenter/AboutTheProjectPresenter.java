/*
 * Presenter that only supplies its model: createModel gives the base presenter a new
 * AboutTheProjectModel. No request or view call is made on attach.
 */
package com.callenia.component_user.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_user.contract.IAboutTheProjectContract;
import com.callenia.component_user.model.AboutTheProjectModel;

public class AboutTheProjectPresenter extends BasePresenterJv<IAboutTheProjectContract.View, IAboutTheProjectContract.Model>
        implements IAboutTheProjectContract.Presenter {
    @Override
    protected IAboutTheProjectContract.Model createModel() {
        return new AboutTheProjectModel();
    }


}
