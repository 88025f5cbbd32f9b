package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.global.UserModel;
import com.callenia.component_user.contract.IToLoginContract;

import io.reactivex.Observable;

public class ToLoginModel extends DefaultDisposablePoolImpl implements IToLoginContract.Model {
    @Override
    public Observable<UserModel> getLoginVerify(String type, String account, String password, String unused, String deviceId) {
        // Same service call as the WeChat login, with an empty string in the smsCode slot.
        return UserService.getLoginVerify(type, account, password, unused, deviceId, "");
    }
}
