/*
 * Model that hands each page number to the static UserService.getOrderList call and returns its
 * Observable unchanged. Threading and result handling are left to the presenter.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.api.UserService;
import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.common_base.model.usermodel.PaymentRecordsBean;
import com.callenia.component_user.contract.IPaymentRecordsContract;

import io.reactivex.Observable;

import java.util.List;

public class PaymentRecordsModel extends DefaultDisposablePoolImpl implements IPaymentRecordsContract.Model {

    @Override
    public Observable<List<PaymentRecordsBean>> getOrderList(int page) {
        return UserService.getOrderList(page);
    }
}
