/*
 * Defines a screen where the Presenter's getTest forwards xing and name to the Model, whose
 * ProvenanceCeMingListBean matches the View's setNewData. getData takes a TheNameBean, a type the
 * name list contracts take as well, and initRecycler hands over the RecyclerView.
 */
package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;

import io.reactivex.Observable;

public interface IProvenanceCeMingListContract {
    interface View extends IView{
        void setNewData(ProvenanceCeMingListBean data);
        void showLoading();
        void loadFinish();
        void showNetError();
    }

    interface Model extends IModel{
        Observable<ProvenanceCeMingListBean> getTest(String xing, String name);
    }

    interface Presenter extends IPresenter<View>{
        void getData(TheNameBean theNameBean);

        void getTest(String xing, String name);

        void initRecycler(RecyclerView recycler_view);
    }
}
