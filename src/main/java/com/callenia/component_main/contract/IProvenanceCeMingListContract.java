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
        /**
         * The Model names its Strings name and bao_name, while Presenter getTest names them nick
         * and name. The word name therefore sits in a different position in each.
         */
        Observable<ProvenanceCeMingListBean> getTest(String name, String bao_name);
    }

    interface Presenter extends IPresenter<View>{
        /**
         * Takes a TheNameBean, like the getData in INameListContract.
         */
        void getData(TheNameBean theNameBean);

        void getTest(String nick, String name);

        void initRecycler(RecyclerView recycler_view);
    }
}
