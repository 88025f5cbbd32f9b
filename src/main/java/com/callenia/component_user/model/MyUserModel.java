/*
 * Model whose only call delegates to the static UserService.getUserInfo and returns that
 * Observable unchanged, with no arguments and no scheduling.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.MyUserBean;
import com.callenia.component_user.contract.IMyUserContract;

import io.reactivex.Observable;

public class MyUserModel extends DefaultDisposablePoolImpl implements IMyUserContract.Model {
    @Override
    public Observable<MyUserBean> getUserInfo() {
        return UserService.getUserInfo();
    }
}
