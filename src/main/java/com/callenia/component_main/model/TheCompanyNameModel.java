/*
 * Serves the company naming entry screen with two MainService streams: one emits the full trade
 * list, the other runs the access check.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CompanyTradeBean;
import com.callenia.component_main.contract.ITheCompanyNameContract;

import io.reactivex.Observable;

import java.util.List;

public class TheCompanyNameModel extends DefaultDisposablePoolImpl
        implements ITheCompanyNameContract.Model {

    @Override
    public Observable<List<CompanyTradeBean>> getCompanyTrade() {
        return MainService.getCompanyTrade();
    }

    /**
     * checkVip is not forwarded because getCheck takes no arguments, so the flag matters only to
     * the caller.
     */
    @Override
    public Observable<String> getCheck(boolean checkVip) {
        return MainService.getCheck();
    }

}
