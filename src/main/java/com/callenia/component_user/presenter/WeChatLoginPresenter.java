/*
 * Handles login with an SMS code: getLoginSms asks the model to send a code and toasts the
 * outcome, and getLoginVerify submits the login together with that code. A successful login passes
 * the user model to the view, stores it in GlobalModel, saves its token under "user_token" and
 * then chains into getSemOrder. The main page opens only when that second request succeeds, using
 * its getIsdisplay value. If the second request fails, the user data is already stored and only a
 * toast appears.
 */
package com.callenia.component_user.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.common_base.global.GlobalModel;
import com.callenia.component_user.contract.IWeChatLoginContract;
import com.callenia.component_user.model.WeChatLoginModel;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WeChatLoginPresenter extends BasePresenterJv<IWeChatLoginContract.View, IWeChatLoginContract.Model>
        implements IWeChatLoginContract.Presenter {

    @Override
    protected IWeChatLoginContract.Model createModel() {
        return new WeChatLoginModel();
    }

    @Override
    public void getLoginVerify(String type, String account, String password, String unused, String deviceId, String smsCode) {
        mModel.getLoginVerify(type, account, password, unused, deviceId, smsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(userModel -> {
                    mView.getUserModel(userModel);
                    GlobalModel.getInstance().setUserModel(getContext(), userModel);
                    AppSharePreferenceMgr.put(getContext(), "user_token", userModel.getToken());
                    // Called only after the user model and token are stored, so the main page
                    // never opens before they are saved.
                    getSemOrder();
                }, throwable -> AppToastMgr.Toast(getContext(), throwable.getMessage()));
    }

    @Override
    public void getLoginSms(String mobile) {
        mModel.getLoginSms(mobile)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(result -> AppToastMgr.ToastShortCenter(getContext(), "发送验证码成功"), throwable -> AppToastMgr.ToastShortCenter(getContext(), throwable.getMessage()));
    }

    @Override
    public void getSemOrder() {
        mModel.getSemOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(semOrderBean -> mView.openMainPage(semOrderBean.getIsdisplay()), throwable -> AppToastMgr.ToastShortCenter(getContext(), throwable.getMessage()));
    }
}
