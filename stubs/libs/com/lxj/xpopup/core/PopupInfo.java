// A replacement of XPopup (com.lxj.xpopup) for this project.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
    /** Whether the popup closes itself after a choice. */
    public Boolean autoDismiss = true;
}
