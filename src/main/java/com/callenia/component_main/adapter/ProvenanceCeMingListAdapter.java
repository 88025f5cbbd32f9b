/*
 * Binds each ProvenanceCeMingListBean.ListBean into a row of title and author text, and routes
 * taps on tv_check_the_parsing to the item-child click listener that the caller sets on this
 * adapter.
 */
package com.callenia.component_main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingListBean;
import com.callenia.component_main.R;

import java.util.List;

public class ProvenanceCeMingListAdapter extends BaseQuickAdapter<ProvenanceCeMingListBean.ListBean, BaseViewHolder> {
    
    public ProvenanceCeMingListAdapter(int layoutResId, @Nullable List<ProvenanceCeMingListBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProvenanceCeMingListBean.ListBean item) {
        // Both texts are set on every bind, so reused holders show only the current item.
        holder.setText(R.id.tv_title_name,item.getTitle());
        holder.setText(R.id.tv_author_name,item.getAuthor());

        holder.addOnClickListener(R.id.tv_check_the_parsing);
    }
}
