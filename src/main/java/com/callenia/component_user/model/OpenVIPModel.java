/*
 * Model for the VIP plan screen; each method returns the Observable from UserService unchanged,
 * with no threading or mapping added here.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.OpenVIPBean;
import com.callenia.common_base.model.usermodel.WeChatPayInfo;
import com.callenia.component_user.contract.IOpenVIPContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Forwards to UserService. Only the plan id is sent.
 */
public class OpenVIPModel extends DefaultDisposablePoolImpl implements IOpenVIPContract.Model {

    @Override
    public Observable<List<OpenVIPBean>> getSetMealList() {
        return UserService.getVipPlans();
    }

    @Override
    public Observable<WeChatPayInfo> orderToWeChatPay(String dishesId, String payType) {
        // payType is accepted to satisfy the contract but is not used; the channel is set by which
        // method is called, not by its value.
        return UserService.orderWeChatPay(dishesId);
    }

    @Override
    public Observable<String> orderAliPay(String dishesId, String payType) {
        // Emits whatever order string the service returns, unchecked.
        return UserService.orderAliPay(dishesId);
    }
}
