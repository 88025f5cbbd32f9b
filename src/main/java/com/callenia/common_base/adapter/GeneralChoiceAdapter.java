/*
 * Shows a list of GeneralChoiceBean items in a list, with one row per item inflated from the
 * layout the caller passes; the only field bound is the name, into tv_choice_name.
 */
package com.callenia.common_base.adapter;

import androidx.annotation.Nullable;

import com.callenia.common_base.R;
import com.callenia.common_base.model.usermodel.GeneralChoiceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GeneralChoiceAdapter extends BaseQuickAdapter<GeneralChoiceBean, BaseViewHolder> {

    public GeneralChoiceAdapter(int layoutResId, @Nullable List<GeneralChoiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeneralChoiceBean item) {
        // Called for each row as it is bound; the row layout must contain tv_choice_name.
        helper.setText(R.id.tv_choice_name, item.getName());
    }
}
