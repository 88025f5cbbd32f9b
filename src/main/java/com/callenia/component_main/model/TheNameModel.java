/*
 * Runs the access check for the naming entry screen through MainService.getCheck(). The checkVip
 * argument stays with the caller.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.component_main.contract.ITheNameContract;

import io.reactivex.Observable;

public class TheNameModel extends DefaultDisposablePoolImpl
        implements ITheNameContract.Model {

    @Override
    public Observable<String> getCheck(boolean checkVip) {
        return MainService.getCheck();
    }

}
