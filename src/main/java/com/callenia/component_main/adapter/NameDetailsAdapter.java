/*
 * Binds each SancaiJiexiBean into a row whose title is always blank and whose content is
 * getSancai_note.
 */
package com.callenia.component_main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.component_main.R;

import java.util.List;

public class NameDetailsAdapter extends BaseQuickAdapter<NameDetailsBean.SancaiJiexiBean, BaseViewHolder> {

    public NameDetailsAdapter(int layoutResId, @Nullable List<NameDetailsBean.SancaiJiexiBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameDetailsBean.SancaiJiexiBean item) {
        // This is written on every bind, so tv_title stays empty on every row, whether the holder
        // is new or reused.
        holder.setText(R.id.tv_title,"");
        holder.setText(R.id.tv_content,item.getSancai_note());
    }
}
