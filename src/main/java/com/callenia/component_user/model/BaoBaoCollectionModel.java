/*
 * Model that forwards each page number unchanged to the static UserService.getFavoritesList call
 * and returns its Observable. No threading, mapping or caching is added here.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.BaoBaoCollectionBean;
import com.callenia.component_user.contract.IBaoBaoCollectionContract;

import io.reactivex.Observable;

import java.util.List;

public class BaoBaoCollectionModel extends DefaultDisposablePoolImpl implements IBaoBaoCollectionContract.Model {

    @Override
    public Observable<List<BaoBaoCollectionBean>> getFavoritesList(int page) {
        return UserService.getFavoritesList(page);
    }
}
