package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.component_main.contract.INameListContract;

import io.reactivex.Observable;

/**
 * Des: 宝宝起名 ModelImpl
 */

public class NameListModel extends DefaultDisposablePoolImpl
        implements INameListContract.Model {

    /**
     * Arguments go to MainService in the same order. page and type are Strings, so callers format
     * them before the call.
     */
    @Override
    public Observable<NameListBean> getBaoBaoList(String xing,
                                                  String dateTime,
                                                  String sex,
                                                  String position,
                                                  String type,
                                                  String page) {
        return MainService.getBaoBaoList(xing, dateTime, sex, position, type, page);
    }

    /**
     * Favorites here send only an int id and a type. The classical-poetry models also send a url
     * and a name.
     */
    @Override
    public Observable<CollectionBean> getAddFavorites(int id, String type) {
        return MainService.getAddFavorites(id, type);
    }

    @Override
    public Observable<String> getCancelFavorites(String favoriteId) {
        return MainService.getCancelFavorites(favoriteId);
    }

}
