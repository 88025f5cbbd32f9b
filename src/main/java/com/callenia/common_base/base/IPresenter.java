package com.callenia.common_base.base;

/**
 * Presenter side of the MVP contracts.
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();
}
