/*
 * Model that forwards each of the three login-contract calls straight to the matching static
 * UserService method and returns its Observable. It adds no scheduling, mapping or error handling,
 * so callers choose threads and react to failures.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.global.UserModel;
import com.callenia.common_base.model.usermodel.SemOrderBean;
import com.callenia.component_user.contract.IWeChatLoginContract;

import io.reactivex.Observable;

public class WeChatLoginModel extends DefaultDisposablePoolImpl implements IWeChatLoginContract.Model {

    @Override
    public Observable<UserModel> getLoginVerify(String type, String account, String password, String unused, String deviceId, String smsCode) {
        // Passes all six arguments, including smsCode, through unchanged.
        return UserService.getLoginVerify(type, account, password, unused, deviceId, smsCode);
    }

    /**
     * The phone string is passed on exactly as given; no format check happens here.
     */
    @Override
    public Observable<String> getLoginSms(String phone) {
        return UserService.getLoginSms(phone);
    }

    /**
     * Sends no arguments from this side.
     */
    @Override
    public Observable<SemOrderBean> getSemOrder() {
        return UserService.getSemOrder();
    }
}
