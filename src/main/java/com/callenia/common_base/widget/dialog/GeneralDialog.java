/*
 * A centre popup built on XPopup's CenterPopupView. The constructor stores the message, the button
 * text and the listener, getImplLayoutId supplies the layout, and onCreate fills the views and
 * wires the button. Subclasses call super.onCreate() first and then adjust other views of the same
 * layout.
 */
package com.callenia.common_base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callenia.common_base.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A message with one button; the button runs the listener, then closes the dialog.
 */
public class GeneralDialog extends CenterPopupView {

    private final String content;
    private final String btnText;
    /**
     * May be null; the button then only dismisses the dialog.
     */
    private final OnConfirmListener listener;

    public GeneralDialog(@NonNull Context context, String content, String btnText, OnConfirmListener listener) {
        super(context);
        this.content = content;
        this.btnText = btnText;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_general;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView tvConfirm = findViewById(R.id.tv_dialog_confirm);
        tvConfirm.setText(btnText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                // Runs after the listener returns, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
    }
}
