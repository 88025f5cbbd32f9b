/*
 * Adds a title to the one-button dialog: after the parent fills the message and the button,
 * onCreate sets the title by type and shows it.
 */
package com.callenia.common_base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callenia.common_base.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * The payment outcome: a title by type (0 paid, 1 failed) over the message and its button.
 */
public class GeneralDialog1 extends GeneralDialog {

    /**
     * Fixed at construction and read once, when the view is created.
     */
    private final int type;

    public GeneralDialog1(@NonNull Context context, int type, String content, String btnText, OnConfirmListener listener) {
        super(context, content, btnText, listener);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        // Only 0 gives the paid title; every other value, not just 1, gives the failed one.
        tvTitle.setText(type == 0 ? "支付成功" : "支付失败");
        tvTitle.setVisibility(View.VISIBLE);
    }
}
