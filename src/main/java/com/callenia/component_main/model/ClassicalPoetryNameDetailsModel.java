/*
 * Supplies the classical-poetry name detail screen with network streams. Each contract call is
 * forwarded straight to MainService and the Observable is returned as is, with no caching,
 * threading or state added here.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameDetailsBean;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.component_main.contract.IClassicalPoetryNameDetailsContract;

import io.reactivex.Observable;

public class ClassicalPoetryNameDetailsModel extends DefaultDisposablePoolImpl
        implements IClassicalPoetryNameDetailsContract.Model {

    @Override
    public Observable<ClassicalPoetryNameDetailsBean> getTangShow(String url, String ids, int xingLength, int nameId) {
        return MainService.getTangShow(url, ids, xingLength, nameId);
    }

    /**
     * Unlike getTangShow, the favorite call takes nameId as a String and puts xingLength before
     * ids; the arguments reach MainService in that same order.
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
