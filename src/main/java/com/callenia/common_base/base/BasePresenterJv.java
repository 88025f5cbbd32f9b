package com.callenia.common_base.base;

import android.content.Context;

/**
 * Base presenter: keeps the view and the model that {@link #createModel()} makes.
 */
public abstract class BasePresenterJv<V extends IView, M extends IModel> implements IPresenter<V> {

    protected V mView;
    protected M mModel;

    protected abstract M createModel();

    /**
     * Subclasses call super first: mView and mModel are ready when it returns.
     */
    @Override
    public void attachView(V view) {
        mView = view;
        if (mModel == null) {
            mModel = createModel();
        }
    }

    @Override
    public void detachView() {
        if (mModel instanceof DefaultDisposablePoolImpl) {
            ((DefaultDisposablePoolImpl) mModel).dispose();
        }
    }

    public Context getContext() {
        return mView.getContext();
    }
}
