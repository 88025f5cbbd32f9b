/*
 * Runs a check through the model and, on success with isToStart true, tells the view to start the
 * next screen. Results arrive on the main thread, bound to the view's lifecycle by RxLife, and any
 * outcome ends loading.
 */
package com.callenia.component_main.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_main.contract.ITheNameContract;
import com.callenia.component_main.model.TheNameModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TheNamePresenter extends BasePresenterJv<ITheNameContract.View, ITheNameContract.Model> implements ITheNameContract.Presenter {

    @Override
    protected ITheNameContract.Model createModel() {
        return new TheNameModel();
    }

    @Override
    public void attachView(ITheNameContract.View view) {
        // Attaching only sets up the base state and starts no request; the view must call getCheck
        // itself.
        super.attachView(view);
    }

    @Override
    public void getCheck(boolean isToStart) {
        mModel.getCheck(isToStart).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as(mView))
                .subscribe(bean -> {
                    mView.loadFinish();
                    if (isToStart) {
                        mView.setStartIntent();
                    }
                }, e -> {
                    mView.loadFinish();
                    // A network error is shown only when the device is offline; other failures
                    // just end loading.
                    if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                        mView.showNetError();
                    }
        });
    }
}
