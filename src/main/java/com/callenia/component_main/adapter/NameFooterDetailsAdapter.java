/*
 * Binds each NameDetailsBean.WenziJiexiBean into a detail row: a Glide image with name_img as its
 * placeholder, plain text fields and three HTML strings. Only the first layout position shows
 * fl_layout.
 */
package com.callenia.component_main.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.component_main.R;

import java.util.List;

/**
 * 代码作用：名字解析展示文字的解析
 */
public class NameFooterDetailsAdapter extends BaseQuickAdapter<NameDetailsBean.WenziJiexiBean,BaseViewHolder> {

    public NameFooterDetailsAdapter(int layoutResId, @Nullable List<NameDetailsBean.WenziJiexiBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameDetailsBean.WenziJiexiBean item) {
        // Layout position counts header rows, so fl_layout marks the first data row only when
        // there is no header; every other row hides it with GONE, which frees its space.
        if (holder.getLayoutPosition() == 0){
            holder.setVisible(R.id.fl_layout,true);
        }else {
            holder.setGone(R.id.fl_layout,false);
        }
        GlideApp.with(mContext).load(item.getImg()).placeholder(R.mipmap.name_img).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.iv_text));
        holder.setText(R.id.tv_pinyin,item.getPinyin());
        holder.setText(R.id.tv_traditional,item.getFanti());
        // The +"" makes a String, so setText shows the number instead of looking it up as a
        // resource id.
        holder.setText(R.id.tv_stroke,item.getBihua_kangxi()+"");
        holder.setText(R.id.tv_five_elements,item.getWuxing());
        // Html.fromHtml parses the tags into spans; without it the markup would appear literally.
        holder.setText(R.id.tv_meaning_of_parsing, Html.fromHtml(item.getJieshi_jiben()));
        holder.setText(R.id.tv_words_in_parsing,Html.fromHtml(item.getJieshi_xiangxi()));
        holder.setText(R.id.tv_jieshi_kangxi,Html.fromHtml(item.getJieshi_kangxi()));
    }
}
