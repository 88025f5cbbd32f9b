/*
 * Binds each TagSelectionBean into a tag row whose background drawable and text color follow the
 * item's isSelect flag. Selection is read from the item on each bind, so a changed flag shows only
 * after the row is bound again, for example after notifyItemChanged.
 */
package com.callenia.component_main.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.TagSelectionBean;
import com.callenia.component_main.R;

import java.util.List;

public class TagSelectionAdapter extends BaseQuickAdapter<TagSelectionBean, BaseViewHolder> {

    public TagSelectionAdapter(int layoutResId, @Nullable List<TagSelectionBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagSelectionBean item) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(item.getTypeName());

        LinearLayout llItemLayout = holder.getView(R.id.ll_item_layout);
        // Both branches set the background and the color together, so a reused holder never mixes
        // a selected background with unselected text.
        if (item.isSelect()){
            llItemLayout.setBackgroundResource(R.drawable.bg_selected_btn);
            tvContent.setTextColor(mContext.getResources().getColor(R.color.cF2EAE0));
        }else {
            llItemLayout.setBackgroundResource(R.drawable.bg_reset_btn);
            tvContent.setTextColor(mContext.getResources().getColor(R.color.c684F42));
        }
    }
}
