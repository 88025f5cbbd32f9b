/*
 * Model that forwards the page number to the static UserService.getSemNames call and returns its
 * single-bean Observable unchanged, without threading or mapping.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.JimmieSchemeBean;
import com.callenia.component_user.contract.IJimmieSchemeContract;

import io.reactivex.Observable;

public class JimmieSchemeModel extends DefaultDisposablePoolImpl implements IJimmieSchemeContract.Model {

    @Override
    public Observable<JimmieSchemeBean> getSemNames(int page) {
        return UserService.getSemNames(page);
    }
}
