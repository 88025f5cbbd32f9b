/*
 * Loads the user's info once per attach. attachView shows loading and calls getUserInfo, whose
 * single result arrives on the main thread, bound to mView with RxLife. On success, the view ends
 * loading and then receives the MyUserBean.
 */
package com.callenia.component_user.presenter;

import android.content.Context;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_user.contract.IMyUserContract;
import com.callenia.component_user.model.MyUserModel;
import com.jingewenku.abrahamcaijin.commonutil.AppNetworkMgr;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyUserPresenter extends BasePresenterJv<IMyUserContract.View, IMyUserContract.Model>
        implements IMyUserContract.Presenter {
    private Context mContext;

    public MyUserPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected IMyUserContract.Model createModel() {
        return new MyUserModel();
    }

    @Override
    public void attachView(IMyUserContract.View view) {
        super.attachView(view);
        // Comes after super.attachView, so each attach shows loading and issues a fresh request.
        mView.showLoading();
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        mModel.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(mView))
                .subscribe(data -> {
                    mView.loadFinish();
                    mView.setUserInfo(data);
                }, throwable -> {
                    // On failure loadFinish runs at once. When no connection is reported,
                    // loadFinish runs a second time and the connection is checked again before
                    // showNetError. With a connection, only the first loadFinish happens and no
                    // message is shown.
                    mView.loadFinish();
                    boolean isNetConnected = AppNetworkMgr.isNetworkConnected(getContext());
                    if (!isNetConnected) {
                        mView.loadFinish();
                        if (!AppNetworkMgr.isNetworkConnected(getContext())) {
                            mView.showNetError();
                        }
                    }
                });

    }
}
