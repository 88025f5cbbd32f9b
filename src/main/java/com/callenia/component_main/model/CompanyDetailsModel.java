/*
 * Feeds the company detail screen by forwarding its show, add-favorite and cancel-favorite
 * requests to MainService unchanged and returning their Observables. It keeps no state, so the
 * calls may come in any order.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyDetailsBean;
import com.callenia.component_main.contract.ICompanyDetailsContract;

import io.reactivex.Observable;

public class CompanyDetailsModel extends DefaultDisposablePoolImpl
        implements ICompanyDetailsContract.Model {

    @Override
    public Observable<CompanyDetailsBean> getCompanyShow(String diqu, String comName, String houzhui) {
        return MainService.getCompanyShow(diqu, comName, houzhui);
    }

    /**
     * Adding a favorite sends the same three values as getCompanyShow, so a caller can reuse the
     * arguments it loaded the details with.
     */
    @Override
    public Observable<CollectionBean> getCompanyAddFavorites(String diqu, String comName, String houzhui) {
        return MainService.getCompanyAddFavorites(diqu, comName, houzhui);
    }

    /**
     * Cancelling is keyed by favoriteId alone; no diqu, comName or houzhui is sent.
     */
    @Override
    public Observable<String> getCompanyCancelFavorites(String favoriteId) {
        return MainService.getCompanyCancelFavorites(favoriteId);
    }

}
