/*
 * Feeds the company name list screen. One call fetches a filtered list and two others add or
 * cancel a company favorite. Each one returns the MainService Observable for the presenter to
 * subscribe to.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.component_main.contract.ICompanyNameListContract;

import io.reactivex.Observable;

public class CompanyNameListModel extends DefaultDisposablePoolImpl
        implements ICompanyNameListContract.Model {

    /**
     * Arguments keep the MainService order.
     */
    @Override
    public Observable<CompanyNameListBean> getCompanyList(String diqu, String hangye,
                                                          String houzhui, String zishu, String farenXingshi, String farenName) {
        return MainService.getCompanyList(diqu, hangye, houzhui, zishu, farenXingshi, farenName);
    }

    /**
     * The favorite methods forward to the same MainService calls as CompanyDetailsModel, with the
     * same argument order, so the list and detail screens share one favorite path.
     */
    @Override
    public Observable<CollectionBean> getCompanyAddFavorites(String diqu, String comName, String houzhui) {
        return MainService.getCompanyAddFavorites(diqu, comName, houzhui);
    }

    @Override
    public Observable<String> getCompanyCancelFavorites(String favoriteId) {
        return MainService.getCompanyCancelFavorites(favoriteId);
    }

}
