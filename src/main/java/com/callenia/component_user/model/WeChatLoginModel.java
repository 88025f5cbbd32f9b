package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.global.UserModel;
import com.callenia.common_base.model.usermodel.SemOrderBean;
import com.callenia.component_user.contract.IWeChatLoginContract;

import io.reactivex.Observable;

/**
 * Each method forwards its arguments unchanged to the matching UserService call.
 */
public class WeChatLoginModel extends DefaultDisposablePoolImpl implements IWeChatLoginContract.Model {

    @Override
    public Observable<UserModel> getLoginVerify(String ts, String countrycode, String platformcode, String username, String smscode, String code) {
        // Passes all six arguments, including code, through unchanged.
        return UserService.getLoginVerify(ts, countrycode, platformcode, username, smscode, code);
    }

    @Override
    public Observable<String> getLoginSms(String username) {
        return UserService.getLoginSms(username);
    }

    @Override
    public Observable<SemOrderBean> getSemOrder() {
        return UserService.getSemOrder();
    }
}
