/*
 * Binds each ListBean into a row that shows the name either as text or as a run of loaded images,
 * then several text fields and a favorite label and icon. BaseQuickAdapter calls convert for each
 * bound row and reuses holders, so both branches set the visibility of tv_name and empty
 * ll_layout_name_list.
 */
package com.callenia.component_main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.component_main.R;

import java.util.List;

/**
 * 代码作用：诗词分类列表适配器
 */
public class ClassicalPoetryNameListAdapter extends BaseQuickAdapter<ClassicalPoetryNameListBean.ListBean, BaseViewHolder> {

    public ClassicalPoetryNameListAdapter(int layoutResId, @Nullable List<ClassicalPoetryNameListBean.ListBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassicalPoetryNameListBean.ListBean item) {
        // getImg() must not be null. An empty list shows the name as text, and a recycled row drops
        // the images of its earlier item. Otherwise the text is removed (GONE) and images are added
        // instead.
        if (item.getImg().size() == 0){
            ((LinearLayout) holder.getView(R.id.ll_layout_name_list)).removeAllViews();
            holder.setVisible(R.id.tv_name,true);
            holder.setText(R.id.tv_name,item.getNames());
        }else {
            holder.setGone(R.id.tv_name,false);
            LinearLayout llLayoutNameList = holder.getView(R.id.ll_layout_name_list);
            // Clearing first keeps the count right: a holder that showed 3 images and is rebound
            // to an item with 2 URLs ends with 2, not 5.
            llLayoutNameList.removeAllViews();

            for (int i = 0; i < item.getImg().size(); i++) {
                //动态生成视图添加到布局当中
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(linearParams);
                //加载图片
                GlideApp.with(mContext).load(item.getImg().get(i)).placeholder(R.mipmap.zhao_img).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                // Each image is added right after its Glide load starts; zhao_img fills it until
                // the URL loads, and DiskCacheStrategy.ALL keeps every cached form on disk.
                llLayoutNameList.addView(imageView);
            }
        }
        // Concatenating with an empty string yields a String, so setText takes the CharSequence
        // overload; an int passed bare would be read as a string resource id.
        holder.setText(R.id.tv_score,item.getDefen()+"");
        holder.setText(R.id.tv_traditional,item.getNames());
        // The value from getPinyin is wrapped in brackets, e.g. "ab" becomes "[ab]".
        holder.setText(R.id.tv_pinyin,"["+item.getPinyin()+"]");
        holder.setText(R.id.tv_provenance,item.getTitle());
        holder.setText(R.id.tv_author,item.getAuthor());

        // Only status 0 means not favorited; both branches set the text and the icon, so a reused
        // holder keeps nothing stale.
        if (item.getFavorites_status() == 0){
            holder.setText(R.id.tv_collection,"收藏");
            holder.setImageResource(R.id.iv_collection,R.mipmap.love_destroy_img);
        }else {
            holder.setText(R.id.tv_collection,"已收藏");
            holder.setImageResource(R.id.iv_collection,R.mipmap.love_bright_img);
        }

        holder.addOnClickListener(R.id.ll_layout);
    }
}
