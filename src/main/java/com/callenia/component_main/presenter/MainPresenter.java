/*
 * Connects the main screen to MainModel. When a view attaches, the presenter calls the view's
 * setFirst and then asks Bugly to check for an app upgrade. getUserInfo loads the user's info when
 * it is called and passes it to setUserInfo. If that load fails, the exception message is shown as
 * a toast rather than a network-error view.
 */
package com.callenia.component_main.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_main.contract.IMainContract;
import com.callenia.component_main.model.MainModel;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;
import com.tencent.bugly.beta.Beta;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainPresenter extends BasePresenterJv<IMainContract.View, IMainContract.Model>
        implements IMainContract.Presenter {


    @Override
    protected IMainContract.Model createModel() {
        return new MainModel();
    }

    @Override
    public void getUserInfo() {
        mModel.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(bean -> mView.setUserInfo(bean),throwable -> AppToastMgr.Toast(getContext(),throwable.getMessage()));
    }
    @Override
    public void attachView(IMainContract.View view) {
        super.attachView(view);

        mView.setFirst();

        Beta.checkUpgrade();
    }
}
