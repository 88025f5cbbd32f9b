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
     * Arguments go to MainService in the same order.
     */
    @Override
    public Observable<NameListBean> getBaoBaoList(String xing,
                                                  String dateTime,
                                                  String nameLength,
                                                  String sex,
                                                  String specifyWord,
                                                  String position) {
        return MainService.getBaoBaoList(xing, dateTime, nameLength, sex, specifyWord, position);
    }

    /**
     * Favorites here send only an int xingLength and ids. The classical-poetry models also send a
     * url and a nameId.
     */
    @Override
    public Observable<CollectionBean> getAddFavorites(int xingLength, String ids) {
        return MainService.getAddFavorites(xingLength, ids);
    }

    @Override
    public Observable<String> getCancelFavorites(String favoriteId) {
        return MainService.getCancelFavorites(favoriteId);
    }

}
