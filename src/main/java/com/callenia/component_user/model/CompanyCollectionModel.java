/*
 * Model that passes the requested page straight to the static UserService.getCompanyFavoritesList
 * call and returns that Observable as is. Scheduling and error handling are left to the caller.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CompanyCollectionBean;
import com.callenia.component_user.contract.ICompanyCollectionContract;

import io.reactivex.Observable;

import java.util.List;

public class CompanyCollectionModel extends DefaultDisposablePoolImpl implements ICompanyCollectionContract.Model {

    @Override
    public Observable<List<CompanyCollectionBean>> getCompanyFavoritesList(int page) {
        return UserService.getCompanyFavoritesList(page);
    }
}
