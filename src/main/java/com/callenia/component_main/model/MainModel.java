/*
 * Provides the main screen's user profile request by returning UserService.getUserInfo() directly,
 * rather than using any MainService call as the other models do.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.MyUserBean;
import com.callenia.component_main.contract.IMainContract;

import io.reactivex.Observable;

public class MainModel extends DefaultDisposablePoolImpl
        implements IMainContract.Model {

    @Override
    public Observable<MyUserBean> getUserInfo() {
        return UserService.getUserInfo();
    }

}
