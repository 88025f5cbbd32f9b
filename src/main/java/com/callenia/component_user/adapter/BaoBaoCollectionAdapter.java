/*
 * Binds each baby-name collection entry to a list row, writing its name text into tv_name, which
 * is explicitly made visible, and its score into tv_score.
 */
package com.callenia.component_user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.BaoBaoCollectionBean;
import com.callenia.component_user.R;

import java.util.List;

public class BaoBaoCollectionAdapter extends BaseQuickAdapter<BaoBaoCollectionBean, BaseViewHolder> {

    public BaoBaoCollectionAdapter(int layoutResId, @Nullable List<BaoBaoCollectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoBaoCollectionBean item) {

        helper.setVisible(R.id.tv_name, true);
        helper.setText(R.id.tv_name, item.getJianti());
        helper.setText(R.id.tv_score, item.getDeifen());

    }
}
