/*
 * Two-button variant of GeneralDialog: the confirm button keeps the parent's
 * run-listener-then-dismiss handling, and onCreate reveals a cancel view that only dismisses.
 */
package com.callenia.common_base.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.callenia.common_base.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A question with "确定" (runs the listener) and "取消" (only closes).
 */
public class NormalAlertDialog extends GeneralDialog {

    public NormalAlertDialog(@NonNull Context context, String content, OnConfirmListener listener) {
        // The label is fixed here, so callers cannot change the confirm text.
        super(context, content, "确定", listener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View tvCancel = findViewById(R.id.tv_dialog_cancel);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not called when the dialog is cancelled.
                dismiss();
            }
        });
    }
}
