/*
 * Loads the record list for the ProvenanceCeMing screen by returning MainService.getRecord(). That
 * stream emits a whole List of beans at once and takes no arguments or local state.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.api.MainService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingBean;
import com.callenia.component_main.contract.IProvenanceCeMingContract;

import io.reactivex.Observable;

import java.util.List;

public class ProvenanceCeMingModel extends DefaultDisposablePoolImpl
        implements IProvenanceCeMingContract.Model {

    @Override
    public Observable<List<ProvenanceCeMingBean>> getRecord() {
        return MainService.getRecord();
    }

}
