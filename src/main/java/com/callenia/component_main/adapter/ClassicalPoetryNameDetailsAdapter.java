/*
 * Fills each row of a list from one ChuchuBean; BaseQuickAdapter calls convert for every row it
 * binds and reuses holders while scrolling. The title given to the constructor never changes, and
 * it picks which getters fill the two text views, the same way for all rows.
 */
package com.callenia.component_main.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameDetailsBean;
import com.callenia.component_main.R;

import java.util.List;

/**
 * 代码作用：诗词名解析中的适配器
 */
public class ClassicalPoetryNameDetailsAdapter extends BaseQuickAdapter<ClassicalPoetryNameDetailsBean.ChuchuBean, BaseViewHolder> {
    /**
     * Read with equals in convert, so it must not be null.
     */
    private String title;//标题
    public ClassicalPoetryNameDetailsAdapter(String title,int layoutResId, @Nullable List<ClassicalPoetryNameDetailsBean.ChuchuBean> list) {
        super(layoutResId, list);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassicalPoetryNameDetailsBean.ChuchuBean item) {
        // Position 1 is the first data row when one header row precedes the data; the else branch
        // hides fl_layout again when a holder is reused.
        if (holder.getLayoutPosition() == 1){
            holder.setVisible(R.id.fl_layout,true);
        }else {
            holder.setGone(R.id.fl_layout,false);
        }

        // Any other title puts getTitle into tv_title_name and makes tv_author_name INVISIBLE, so
        // the row keeps that view's space.
        if (title.equals("儒典起名") || title.equals("道经佛经")){
            holder.setText(R.id.tv_title_name,item.getSubtype());
            holder.setText(R.id.tv_author_name,item.getTitle());
            holder.setVisible(R.id.tv_author_name,true);
        }else {
            holder.setVisible(R.id.tv_author_name,false);
            holder.setText(R.id.tv_title_name,item.getTitle());
        }

        holder.addOnClickListener(R.id.tv_check_the_parsing);
    }
}
