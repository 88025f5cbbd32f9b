package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.TheSourceDetailsBean;
import com.callenia.component_main.contract.ITheSourceDetailsContract;

import io.reactivex.Observable;

/**
 * Model for the source details screen. getClassicalShow passes id, nameId and name to MainService
 * in the same order.
 */
public class TheSourceDetailsModel extends DefaultDisposablePoolImpl
        implements ITheSourceDetailsContract.Model {

    @Override
    public Observable<TheSourceDetailsBean> getClassicalShow(String id, String nameId, String name) {
        return MainService.getClassicalShow(id, nameId, name);
    }

}
