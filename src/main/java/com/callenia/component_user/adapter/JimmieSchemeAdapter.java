/*
 * Binds scheme list entries to rows that show a name, score, five-elements text, bracketed pinyin
 * and the three-talents text. When an entry has name images, one ImageView per image is built into
 * a horizontal container and the text name is hidden. When it has none, the plain text name is
 * shown and the container is emptied. Holders are reused, so both branches reset the state the
 * other branch sets.
 */
package com.callenia.component_user.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.JimmieSchemeBean;
import com.callenia.component_user.R;

import java.util.List;

public class JimmieSchemeAdapter extends BaseQuickAdapter<JimmieSchemeBean.ListBean, BaseViewHolder> {

    public JimmieSchemeAdapter(int layoutResId, @Nullable List<JimmieSchemeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JimmieSchemeBean.ListBean item) {

        // getName_img() must be non-null, since size() is called on it directly.
        if (item.getName_img().size() == 0) {
            helper.setVisible(R.id.tv_name, true);
            helper.setText(R.id.tv_name, item.getJianti());
            ((LinearLayout) helper.getView(R.id.ll_layout_name_list)).removeAllViews();
        } else {
            // In this adapter's helper, setGone with false hides the view as GONE, so it takes no
            // space next to the images.
            helper.setGone(R.id.tv_name, false);
            LinearLayout linearLayout = helper.getView(R.id.ll_layout_name_list);
            // A reused row still holds the previous entry's images. Without clearing, a row that
            // showed 3 images and is rebound to an entry with 2 would show 5.
            linearLayout.removeAllViews();
            for (int i = 0; i < item.getName_img().size(); i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(layoutParams);
                // The placeholder shows until each image loads; DiskCacheStrategy.ALL caches both
                // the source and the resized result.
                GlideApp.with(mContext)
                        .load(item.getName_img().get(i))
                        .placeholder(R.mipmap.zhao_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                linearLayout.addView(imageView);
            }
        }
        // Appending "" turns the score into a String, so the CharSequence setText is used rather
        // than the overload taking a string resource id.
        helper.setText(R.id.tv_score, item.getDefen() + "");
        helper.setText(R.id.tv_traditional, item.getJianti());
        helper.setText(R.id.tv_the_five_elements, item.getWuxing());
        // Pinyin is wrapped in brackets, e.g. "li" becomes "[li]".
        helper.setText(R.id.tv_pinyin, "[" + item.getPinyin() + "]");
        helper.setText(R.id.tv_only_three, item.getSancai());

    }
}
