// A replacement of Android-PickerView (com.bigkoo.pickerview) for this project.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/** One column of items; an item shows getPickerViewText() if it is an IPickerViewData, else toString(). */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private NumberPicker picker;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /**
     * Takes a single list only; the library also has setPicker overloads for a second and third
     * column, linked or not.
     */
    public void setPicker(List<T> items) {
        this.items = items;
    }

    @Override
    protected View createContent(Context context) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker = picker(context, 0, texts.length - 1, options.selectOption);
        picker.setDisplayedValues(texts);
        // Below API 29 the centre colour and content size from the builder are ignored here, while
        // the library applies them on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(options.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, v);
    }
}
