/*
 * Binds each WugeJiexiBean into a row with a title, a combined number line, a colored tag and a
 * note, and chooses the tag's background from the tag's own text.
 */
package com.callenia.component_main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.component_main.R;

import java.util.List;

/**
 * 代码作用：五格详情适配器
 */
public class FiveLatticeResolutionInfoAdapter extends BaseQuickAdapter<NameDetailsBean.WugeJiexiBean, BaseViewHolder> {
    public FiveLatticeResolutionInfoAdapter(int layoutResId, @Nullable List<NameDetailsBean.WugeJiexiBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameDetailsBean.WugeJiexiBean item) {
        holder.setText(R.id.tv_title,item.getWuge_name());
        // For example, getBihua 12 and getWuxing "X" give "12画[X]".
        holder.setText(R.id.tv_stroke,item.getBihua()+"画["+item.getWuxing()+"]");
        // The match is exact equals, so "中吉" never matches "吉". getWuge_yunshi must not be null,
        // and any other text sets no background, which leaves whatever background the view already
        // has.
        if (item.getWuge_yunshi().equals("吉")){
            holder.setBackgroundRes(R.id.tv_good_and_bad_type,R.drawable.bg_text2);
        }else if (item.getWuge_yunshi().equals("中吉")){
            holder.setBackgroundRes(R.id.tv_good_and_bad_type,R.drawable.bg_text);
        }else if (item.getWuge_yunshi().equals("凶")){
            holder.setBackgroundRes(R.id.tv_good_and_bad_type,R.drawable.bg_text1);
        }
        holder.setText(R.id.tv_good_and_bad_type,item.getWuge_yunshi());
        holder.setText(R.id.tv_describing_the_content,item.getWuge_note());
    }
}
