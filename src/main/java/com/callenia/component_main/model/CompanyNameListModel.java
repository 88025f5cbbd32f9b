package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.component_main.contract.ICompanyNameListContract;

import io.reactivex.Observable;

/**
 * Model for the company name list. Every call passes straight to MainService, with nothing cached
 * here.
 */
public class CompanyNameListModel extends DefaultDisposablePoolImpl
        implements ICompanyNameListContract.Model {

    /**
     * Arguments keep the MainService order. page travels as a String, so the caller formats the
     * page number.
     */
    @Override
    public Observable<CompanyNameListBean> getCompanyList(String xing, String sex,
                                                          String dateTime, String position, String industry, String page) {
        return MainService.getCompanyList(xing, sex, dateTime, position, industry, page);
    }

    @Override
    public Observable<CollectionBean> getCompanyAddFavorites(String id, String name, String type) {
        return MainService.getCompanyAddFavorites(id, name, type);
    }

    @Override
    public Observable<String> getCompanyCancelFavorites(String favoriteId) {
        return MainService.getCompanyCancelFavorites(favoriteId);
    }

}
