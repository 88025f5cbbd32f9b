/*
 * After each edit it strips every character outside two CJK ranges and rewrites the field.
 */
package com.callenia.common_base.widget.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps only Chinese characters (CJK unified ideographs) in the field; the cursor stays after
 * the last kept character the user typed.
 */
public class LimitInputTextWatcher implements TextWatcher {

    /**
     * Matches one character outside U+3400–U+4DBF and U+4E00–U+9FFF; characters above U+FFFF
     * arrive as surrogate halves and are removed.
     */
    private static final String NOT_CHINESE = "[^\u3400-\u4DBF\u4E00-\u9FFF]";
    private final EditText et;

    public LimitInputTextWatcher(EditText et) {
        this.et = et;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String kept = text.replaceAll(NOT_CHINESE, "");
        // setText fires this watcher again; the second pass finds nothing to strip, which stops
        // the loop.
        if (!kept.equals(text)) {
            // Clamped because the selection end can be -1 or past the text; for example, "中a文"
            // with the cursor at 2 keeps "中" before it, so the cursor moves to 1.
            int cursor = Math.max(0, Math.min(et.getSelectionEnd(), text.length()));
            int keptBefore = text.substring(0, cursor).replaceAll(NOT_CHINESE, "").length();
            et.setText(kept);
            et.setSelection(keptBefore);
        }
    }
}
