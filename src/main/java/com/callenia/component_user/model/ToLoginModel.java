package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.global.UserModel;
import com.callenia.component_user.contract.IToLoginContract;

import io.reactivex.Observable;

public class ToLoginModel extends DefaultDisposablePoolImpl implements IToLoginContract.Model {
    @Override
    public Observable<UserModel> getLoginVerify(String ts, String countrycode, String platformcode, String username, String smscode) {
        // Same service call as the WeChat login, with an empty string in the code slot.
        return UserService.getLoginVerify(ts, countrycode, platformcode, username, smscode, "");
    }
}
