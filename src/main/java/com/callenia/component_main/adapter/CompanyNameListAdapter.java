/*
 * Binds each ListBean into a list row with four text fields, a favorite label and icon, and a
 * child click target; BaseQuickAdapter calls convert for each row it binds.
 */
package com.callenia.component_main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.component_main.R;

import java.util.List;

/**
 * 代码作用：字号适配器
 */
public class CompanyNameListAdapter extends BaseQuickAdapter<CompanyNameListBean.ListBean, BaseViewHolder> {

    public CompanyNameListAdapter(int layoutResId, @Nullable List<CompanyNameListBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyNameListBean.ListBean item) {
        holder.setText(R.id.tv_company_name,item.getQuanming());
        holder.setText(R.id.tv_main_transport,item.getZhuyun_cn());
        holder.setText(R.id.tv_my_lucky,item.getXingyun_cn());
        holder.setText(R.id.tv_make_the_shipment,item.getShiyun_cn());

        // Only status 0 shows 收藏 with love_destroy_img; any other value shows 已收藏 with
        // love_bright_img, and both branches set text and icon so reused rows stay correct.
        if (item.getFavorites_status() == 0){
            holder.setText(R.id.tv_collection,"收藏");
            holder.setImageResource(R.id.iv_collection,R.mipmap.love_destroy_img);
        }else {
            holder.setText(R.id.tv_collection,"已收藏");
            holder.setImageResource(R.id.iv_collection,R.mipmap.love_bright_img);
        }

        // Taps on ll_layout reach the item-child click listener that the caller sets on this
        // adapter.
        holder.addOnClickListener(R.id.ll_layout);
    }
}
