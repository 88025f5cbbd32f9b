/*
 * Answers the classical-poetry entry screen's access check by returning MainService.getCheck().
 * The checkVip flag is not sent; only the presenter uses it.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.component_main.contract.IClassicalPoetryNameContract;

import io.reactivex.Observable;

public class ClassicalPoetryNameModel extends DefaultDisposablePoolImpl
        implements IClassicalPoetryNameContract.Model {

    @Override
    public Observable<String> getVip(boolean checkVip) {
        return MainService.getCheck();
    }

}
