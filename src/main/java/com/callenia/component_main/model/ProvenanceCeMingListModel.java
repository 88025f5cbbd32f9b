package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingListBean;
import com.callenia.component_main.contract.IProvenanceCeMingListContract;

import io.reactivex.Observable;

/**
 * Model for the ProvenanceCeMing list. getTest sends only xing and name, with no sex or
 * position.
 */
public class ProvenanceCeMingListModel extends DefaultDisposablePoolImpl
        implements IProvenanceCeMingListContract.Model {

    @Override
    public Observable<ProvenanceCeMingListBean> getTest(String xing, String name) {
        return MainService.getTest(xing, name);
    }

}
