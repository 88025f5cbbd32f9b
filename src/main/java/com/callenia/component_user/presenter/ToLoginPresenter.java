/*
 * Sends the login request through the model. On success it passes the user model to the view,
 * stores it in GlobalModel, saves its token under "user_token" in shared preferences, and only
 * then opens the main page. A failure only toasts the throwable's message and leaves the view's
 * loading state untouched.
 */
package com.callenia.component_user.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.global.GlobalModel;
import com.callenia.component_user.contract.IToLoginContract;
import com.callenia.component_user.model.ToLoginModel;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the login flow that verifies a password login.
 */
public class ToLoginPresenter extends BasePresenterJv<IToLoginContract.View, IToLoginContract.Model>
        implements IToLoginContract.Presenter {

    @Override
    protected IToLoginContract.Model createModel() {
        return new ToLoginModel();
    }

    @Override
    public void getLoginVerify(String type, String account, String password, String unused, String deviceId) {
        // The unused argument is passed to the model as it is.
        mModel.getLoginVerify(type, account, password, unused, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(userModel -> {
                    mView.getUserModel(userModel);
                    GlobalModel.getInstance().setUserModel(getContext(), userModel);
                    AppSharePreferenceMgr.put(getContext(), "user_token", userModel.getToken());
                    mView.openMainPage();
                }, throwable -> AppToastMgr.Toast(getContext(), throwable.getMessage()));
    }
}
