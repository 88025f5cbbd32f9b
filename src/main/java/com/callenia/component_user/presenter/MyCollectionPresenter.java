/*
 * Presenter that only supplies a new MyCollectionModel from createModel. It starts no requests and
 * calls none of its view's loading callbacks.
 */
package com.callenia.component_user.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_user.contract.IMyCollectionContract;
import com.callenia.component_user.model.MyCollectionModel;

public class MyCollectionPresenter extends BasePresenterJv<IMyCollectionContract.View, IMyCollectionContract.Model>
        implements IMyCollectionContract.Presenter {
    @Override
    protected IMyCollectionContract.Model createModel() {
        return new MyCollectionModel();
    }

}
