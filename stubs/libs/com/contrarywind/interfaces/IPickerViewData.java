// A replacement of Android-PickerView (com.bigkoo.pickerview) for this project.
package com.contrarywind.interfaces;

/** An options-picker item that names its own text. */
public interface IPickerViewData {
    String getPickerViewText();
}
