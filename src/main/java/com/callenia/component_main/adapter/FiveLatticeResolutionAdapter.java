/*
 * Binds each WenziJiexiBean into a small row of its getT text and a number, and leaves the number
 * blank when it is zero.
 */
package com.callenia.component_main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.component_main.R;

import java.util.List;

public class FiveLatticeResolutionAdapter extends BaseQuickAdapter<NameDetailsBean.WenziJiexiBean, BaseViewHolder> {
    public FiveLatticeResolutionAdapter(int layoutResId, @Nullable List<NameDetailsBean.WenziJiexiBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameDetailsBean.WenziJiexiBean item) {
        holder.setText(R.id.tv_one_name,item.getT());
        // Zero shows empty and 12 shows "12"; setting "" explicitly clears a number left behind by
        // a reused holder.
        if (item.getBihua_kangxi() == 0){
            holder.setText(R.id.tv_number,"");
        }else {
            holder.setText(R.id.tv_number,item.getBihua_kangxi()+"");
        }
    }
}
