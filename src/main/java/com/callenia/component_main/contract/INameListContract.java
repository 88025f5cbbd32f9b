package com.callenia.component_main.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.common_base.base.IModel;
import com.callenia.common_base.base.IPresenter;
import com.callenia.common_base.base.IView;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;

import io.reactivex.Observable;

import java.util.List;

public interface INameListContract {
    interface View extends IView{
        void setNewData(NameListBean data);

        void loadMoreData(List<NameListBean.ListBean> data);

        void operaLoadMore(List<NameListBean.ListBean> data);//到底数据

        void getCollection(CollectionBean collectionBean);

        void showLoading();

        void loadFinish();

        void showNetError();
    }

    interface Model extends IModel{
        /**
         * Six Strings in a fixed order. Presenter getBaoBaoList takes the same six in the same
         * order, plus refresh.
         */
        Observable<NameListBean> getBaoBaoList(String xing, String dateTime, String nameLength, String sex, String specifyWord, String position);

        /**
         * Same signature as the getAddFavorites in INameDetailsContract.
         */
        Observable<CollectionBean> getAddFavorites(int xingLength, String ids);

        Observable<String> getCancelFavorites(String id);

    }

    interface Presenter extends IPresenter<View>{
        /**
         * refresh has no counterpart in the Model call, so it only affects handling on the
         * Presenter side.
         */
        void getBaoBaoList(String xing, String dateTime, String nameLength, String sex, String specifyWord, String position, boolean refresh);

        void getAddFavorites(int xingLength, String ids);

        void getCancelFavorites(String id);

        void initRecycler(RecyclerView recycler_view);

        void getData(TheNameBean theNameBean);
    }
}
