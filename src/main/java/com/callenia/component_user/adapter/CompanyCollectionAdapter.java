/*
 * Binds each company collection entry to a row, showing only its full company name in
 * tv_company_name.
 */
package com.callenia.component_user.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.CompanyCollectionBean;
import com.callenia.component_user.R;

import java.util.List;

public class CompanyCollectionAdapter extends BaseQuickAdapter<CompanyCollectionBean, BaseViewHolder> {

    public CompanyCollectionAdapter(int layoutResId, @Nullable List<CompanyCollectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyCollectionBean item) {
        helper.setText(R.id.tv_company_name, item.getQuanming());
    }
}
