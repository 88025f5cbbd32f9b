/*
 * Binds each WenziJiexiBean into a detail row with one image loaded by Glide, plain text fields
 * and three HTML strings rendered as styled text. Only the row at layout position 1 shows
 * fl_layout; every other row hides it, so a reused holder never carries it over.
 */
package com.callenia.component_main.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.CompanyDetailsBean;
import com.callenia.component_main.R;

import java.util.List;

/**
 * 代码作用：字号详情的适配器
 */
public class CompanyDetailsAdapter extends BaseQuickAdapter<CompanyDetailsBean.WenziJiexiBean,BaseViewHolder> {
    public CompanyDetailsAdapter(int layoutResId, @Nullable List<CompanyDetailsBean.WenziJiexiBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyDetailsBean.WenziJiexiBean item) {
        if (holder.getLayoutPosition() == 1){
            holder.setVisible(R.id.fl_layout,true);
        }else {
            holder.setGone(R.id.fl_layout,false);
        }
        // name_img shows while the image from getImg loads.
        GlideApp.with(mContext).load(item.getImg()).placeholder(R.mipmap.name_img).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.iv_text));
        holder.setText(R.id.tv_pinyin,item.getPinyin());
        holder.setText(R.id.tv_traditional,item.getFanti());
        // String conversion selects the CharSequence setText; a bare int would be taken as a
        // string resource id.
        holder.setText(R.id.tv_stroke,item.getBihua_kangxi()+"");
        holder.setText(R.id.tv_five_elements,item.getWuxing());
        // Html.fromHtml turns the tags in these strings into spans, so markup such as <b> renders
        // bold instead of showing as literal text.
        holder.setText(R.id.tv_meaning_of_parsing, Html.fromHtml(item.getJieshi_jiben()));
        holder.setText(R.id.tv_words_in_parsing,Html.fromHtml(item.getJieshi_xiangxi()));
        holder.setText(R.id.tv_jieshi_kangxi,Html.fromHtml(item.getJieshi_kangxi()));
    }
}
