/*
 * Defines a record screen. The Model's getRecord emits a List of ProvenanceCeMingBean that matches
 * the View's setData, and the Presenter also receives the RecyclerView through initRecycler.
 */
package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingBean;

import io.reactivex.Observable;

import java.util.List;

public interface IProvenanceCeMingContract {
    interface View extends IView{
        void setData(List<ProvenanceCeMingBean> retData);
        void showLoading();
        void loadFinish();
        void showNetError();
    }

    interface Model extends IModel{
        /**
         * Emits the whole List at once, not single beans, to match setData's parameter.
         */
        Observable<List<ProvenanceCeMingBean>> getRecord();
    }

    interface Presenter extends IPresenter<View>{
        void getRecord();

        void initRecycler(RecyclerView recycler_view);
    }
}
