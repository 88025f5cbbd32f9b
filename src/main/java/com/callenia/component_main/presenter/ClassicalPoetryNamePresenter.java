/*
 * Runs the access check for the classical-poetry entry screen and, when asked to, lets the view
 * move on. getVip subscribes to the model on the main thread, bound to the view by RxLife, and
 * loading ends in both outcomes.
 */
package com.callenia.component_main.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_main.contract.IClassicalPoetryNameContract;
import com.callenia.component_main.model.ClassicalPoetryNameModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ClassicalPoetryNamePresenter
        extends BasePresenterJv<IClassicalPoetryNameContract.View, IClassicalPoetryNameContract.Model>
        implements IClassicalPoetryNameContract.Presenter {

    @Override
    protected IClassicalPoetryNameContract.Model createModel() {
        return new ClassicalPoetryNameModel();
    }

    @Override
    public void getVip(boolean checkVip) {
        mModel.getVip(checkVip)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result -> {
                            mView.loadFinish();
                            // With checkVip true, a successful check leads straight to
                            // setStartIntent; with false it only clears loading, e.g.
                            // getVip(false) shows nothing further.
                            if (checkVip) {
                                mView.setStartIntent();
                            }
                        },
                        error -> {
                            mView.loadFinish();
                            // Errors bring up the network view only when offline; any other
                            // failure just ends loading.
                            if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                                mView.showNetError();
                            }
                        });
    }

    @Override
    public void attachView(IClassicalPoetryNameContract.View view) {
        super.attachView(view);
    }

}
