/*
 * Backs the name detail screen with four pass-through requests to MainService. They show a name,
 * test a given xing and name, and add or cancel a favorite, and each returns the service
 * Observable untouched.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.component_main.contract.INameDetailsContract;

import io.reactivex.Observable;

public class NameDetailsModel extends DefaultDisposablePoolImpl
        implements INameDetailsContract.Model {

    /**
     * Here xingLength arrives as a String, while getAddFavorites needs it as an int, so a caller
     * holding one form must convert it before making the other call.
     */
    @Override
    public Observable<NameDetailsBean> getBaoBaoShow(String ids, String xingLength) {
        return MainService.getBaoBaoShow(ids, xingLength);
    }

    @Override
    public Observable<CollectionBean> getAddFavorites(int xingLength, String ids) {
        return MainService.getAddFavorites(xingLength, ids);
    }

    /**
     * getAddFavorites takes an int xingLength, but cancelling takes a String favoriteId.
     */
    @Override
    public Observable<String> getCancelFavorites(String favoriteId) {
        return MainService.getCancelFavorites(favoriteId);
    }

    @Override
    public Observable<NameDetailsBean> getTestName(String xing, String name, String sex, String dateTime) {
        return MainService.getTestName(xing, name, sex, dateTime);
    }

}
