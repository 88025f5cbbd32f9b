package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyDetailsBean;
import com.callenia.component_main.contract.ICompanyDetailsContract;

import io.reactivex.Observable;

/**
 * Model for the company name details screen. It fetches one entry and adds or cancels its favorite
 * through MainService.
 */
public class CompanyDetailsModel extends DefaultDisposablePoolImpl
        implements ICompanyDetailsContract.Model {

    @Override
    public Observable<CompanyDetailsBean> getCompanyShow(String id, String name, String type) {
        return MainService.getCompanyShow(id, name, type);
    }

    @Override
    public Observable<CollectionBean> getCompanyAddFavorites(String id, String name, String type) {
        return MainService.getCompanyAddFavorites(id, name, type);
    }

    /**
     * Cancelling is keyed by favoriteId alone; no name or type is sent.
     */
    @Override
    public Observable<String> getCompanyCancelFavorites(String favoriteId) {
        return MainService.getCompanyCancelFavorites(favoriteId);
    }

}
