/*
 * Binds each NameListBean.ListBean into a row that shows the name as text or as loaded images,
 * several text fields from the item, and a favorite label and icon. BaseQuickAdapter calls convert
 * for each bound row and reuses holders, so each branch sets the visibility of tv_name and empties
 * ll_layout_name_list before anything is added.
 */
package com.callenia.component_main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.component_main.R;

import java.util.List;

public class NameListAdapter extends BaseQuickAdapter<NameListBean.ListBean, BaseViewHolder> {

    public NameListAdapter(int layoutResId, @Nullable List<NameListBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NameListBean.ListBean item) {
        // getImg() must not be null. An empty list shows the name as text and clears the images a
        // recycled row may still hold. Otherwise the text is removed (GONE) and one image is added
        // per URL.
        if (item.getImg().size() == 0){
            holder.setVisible(R.id.tv_name,true);
            holder.setText(R.id.tv_name,item.getNames());
            ((LinearLayout) holder.getView(R.id.ll_layout_name_list)).removeAllViews();
        }else {
            holder.setGone(R.id.tv_name,false);
            LinearLayout llLayoutNameList = holder.getView(R.id.ll_layout_name_list);
            // A holder rebound from an item with 4 URLs to one with 1 ends with 1 image, not 5,
            // because the strip is cleared first.
            llLayoutNameList.removeAllViews();

            for (int i = 0; i < item.getImg().size(); i++) {
                //动态生成视图添加到布局当中
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each image sizes to its content: zhao_img while loading, then the loaded bitmap.
                imageView.setLayoutParams(linearParams);
                //加载图片
                GlideApp.with(mContext).load(item.getImg().get(i)).placeholder(R.mipmap.zhao_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                llLayoutNameList.addView(imageView);
            }
        }

        holder.setText(R.id.tv_the_label,item.getSancai_shuli());
        // String conversion picks the CharSequence setText; an int passed bare would be treated as
        // a string resource id.
        holder.setText(R.id.tv_score,item.getDefen()+"");
        holder.setText(R.id.tv_traditional,item.getNames());
        holder.setText(R.id.tv_the_five_elements,item.getWuxing());
        // For example, "ab" is shown as "[ab]".
        holder.setText(R.id.tv_pinyin,"["+item.getPinyin()+"]");
        holder.setText(R.id.tv_only_three,item.getSancai_str());
        // Only status 0 means not favorited; any other value shows 已收藏 and love_bright_img.
        if (item.getFavorites_status() == 0){
            holder.setText(R.id.tv_collection,"收藏");
            holder.setImageResource(R.id.iv_collection,R.mipmap.love_destroy_img);
        }else {
            holder.setText(R.id.tv_collection,"已收藏");
            holder.setImageResource(R.id.iv_collection,R.mipmap.love_bright_img);
        }

        // Taps on ll_layout go to the item-child click listener that the adapter's owner sets.
        holder.addOnClickListener(R.id.ll_layout);
    }
}
