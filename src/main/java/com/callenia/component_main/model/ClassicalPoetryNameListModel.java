/*
 * Supplies the classical-poetry name list screen with network streams. Each method hands its
 * arguments to MainService and returns the Observable unchanged, so scheduling and error handling
 * are left to the presenter.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.component_main.contract.IClassicalPoetryNameListContract;

import io.reactivex.Observable;

public class ClassicalPoetryNameListModel extends DefaultDisposablePoolImpl
        implements IClassicalPoetryNameListContract.Model {

    @Override
    public Observable<ClassicalPoetryNameListBean> getTangList(String url, String xing, String dateTime, String sex, String position) {
        // MainService takes the arguments in a different order than this contract
        return MainService.getTangList(url, sex, xing, position, dateTime);
    }

    /**
     * Forwards to the same MainService call, with the same argument order, as the details model's
     * getAddTangFav, so both screens add favorites through one request.
     */
    @Override
    public Observable<CollectionBean> getAddTangFav(String url, int xingLength, String ids, String nameId) {
        return MainService.getAddTangFav(url, xingLength, ids, nameId);
    }

    @Override
    public Observable<String> getCancelFavorites(String favoriteId) {
        return MainService.getCancelFavorites(favoriteId);
    }

}
