package com.callenia.component_user.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.PaymentRecordsBean;
import com.callenia.common_base.utils.StringUtils;
import com.callenia.component_user.R;

import java.util.List;

public class PaymentRecordsAdapter extends BaseQuickAdapter<PaymentRecordsBean, BaseViewHolder> {

    public PaymentRecordsAdapter(int layoutResId, @Nullable List<PaymentRecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentRecordsBean item) {

        // addtime is turned into a string before timedate formats it.
        helper.setText(R.id.tv_date_info, StringUtils.timedate(item.getAddtime() + ""));

        // Only the exact WeChat and Alipay strings get green or blue text; any other payment value
        // gets the layout's grey back, as the row may be recycled. getPayment() must not be null.
        if(item.getPayment().equals("微信")){
            helper.setTextColor(R.id.tv_pay_name, Color.parseColor("#42AE3E"));
        }else if(item.getPayment().equals("支付宝")){
            helper.setTextColor(R.id.tv_pay_name, Color.parseColor("#1777FF"));
        }else{
            helper.setTextColor(R.id.tv_pay_name, Color.parseColor("#888888"));
        }
        helper.setText(R.id.tv_pay_name, item.getPayment());
        helper.setText(R.id.tv_in_num, item.getName());
        helper.setText(R.id.tv_money, "￥" + item.getAmount());

    }
}
