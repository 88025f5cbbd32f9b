/*
 * Binds membership package options to rows and marks the selected one. A selected item shows the
 * label icon and the "selected" backgrounds on the row and price area; others hide the label and
 * use the "uncheck" backgrounds. Package name, remark and price text are set for every row.
 */
package com.callenia.component_user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.OpenVIPBean;
import com.callenia.component_user.R;

import java.util.List;

public class OpenVIPAdapter extends BaseQuickAdapter<OpenVIPBean, BaseViewHolder> {

    public OpenVIPAdapter(int layoutResId, @Nullable List<OpenVIPBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenVIPBean item) {

        // Both branches set the label and both backgrounds, so a reused row never keeps the
        // previous item's selected look.
        if(item.isSelect()){
            helper.setVisible(R.id.iv_label, true);
            helper.setBackgroundRes(R.id.rl_item_layout, R.drawable.bg_vip_selected);
            helper.setBackgroundRes(R.id.ll_money_layout, R.drawable.bg_vip_selected1);
        }else {
            helper.setGone(R.id.iv_label, false);
            helper.setBackgroundRes(R.id.rl_item_layout, R.drawable.bg_vip_uncheck);
            helper.setBackgroundRes(R.id.ll_money_layout, R.drawable.bg_vip_uncheck1);
        }

        helper.setText(R.id.tv_package_name, item.getName());
        helper.setText(R.id.tv_unlock_info, item.getRemark());
        // The price is shown with a yuan sign, e.g. 30 becomes "￥30".
        helper.setText(R.id.tv_present_price, "￥" + item.getPrice());

    }
}
