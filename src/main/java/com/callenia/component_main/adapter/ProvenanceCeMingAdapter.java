/*
 * Binds each ProvenanceCeMingBean into a row with two text fields and a child click target; only
 * layout position 0 also shows fl_layout and tv_prompt_info.
 */
package com.callenia.component_main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingBean;
import com.callenia.component_main.R;

import java.util.List;

public class ProvenanceCeMingAdapter extends BaseQuickAdapter<ProvenanceCeMingBean, BaseViewHolder> {
    public ProvenanceCeMingAdapter(int layoutResId, @Nullable List<ProvenanceCeMingBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProvenanceCeMingBean item) {
        // Every other row hides both views with GONE, so a holder reused from position 0 loses
        // them.
        if (holder.getLayoutPosition() == 0){
            holder.setVisible(R.id.fl_layout,true);
            holder.setVisible(R.id.tv_prompt_info,true);
        }else {
            holder.setGone(R.id.tv_prompt_info,false);
            holder.setGone(R.id.fl_layout,false);
        }
        holder.setText(R.id.tv_title_name,item.getName());
        holder.setText(R.id.tv_author_name,item.getTitle());

        // Taps reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.tv_check_the_parsing);
    }
}
