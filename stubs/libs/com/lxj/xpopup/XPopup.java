// A replacement of XPopup (com.lxj.xpopup) for this project.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private Boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            // Only this flag is copied here, while XPopup hands the builder's whole PopupInfo to
            // the popup.
            popupView.popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }
    }
}
