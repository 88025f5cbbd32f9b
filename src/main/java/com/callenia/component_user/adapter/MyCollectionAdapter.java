/*
 * Binds collection entries to rows in one of two modes, chosen per adapter by the type passed to
 * the constructor. Type 2 shows a blanked company text and hides the image strip. Any other type
 * hides the text and fills the strip with three placeholder image views. The bound item's fields
 * are not read in either branch, and the score cell is always set to "红".
 */
package com.callenia.component_user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.BaoBaoCollectionBean;
import com.callenia.component_user.R;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<BaoBaoCollectionBean, BaseViewHolder> {

    /**
     * Fixed at construction; 2 selects company-text rows, any other value selects image-strip
     * rows.
     */
    private int type;

    public MyCollectionAdapter(int type, int layoutResId, @Nullable List<BaoBaoCollectionBean> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoBaoCollectionBean item) {

        if (type == 2) {
            helper.setText(R.id.tv_company_name, "");
            helper.setVisible(R.id.tv_company_name, true);
            helper.setGone(R.id.ll_layout_name_list, false);
        } else {
            helper.setVisible(R.id.ll_layout_name_list, true);
            helper.setGone(R.id.tv_company_name, false);
            LinearLayout linearLayout = helper.getView(R.id.ll_layout_name_list);
            // Clearing first stops reused rows from collecting more than three image views across
            // binds.
            linearLayout.removeAllViews();
            // Exactly three ImageViews are added on each bind, whatever the item holds.
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                GlideApp.with(mContext)
                        .load("")
                        .placeholder(R.mipmap.zhao_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                linearLayout.addView(imageView);
            }

        }

        // Every row gets this same fixed character, whatever the mode or item.
        helper.setText(R.id.tv_score, "红");

    }

}
