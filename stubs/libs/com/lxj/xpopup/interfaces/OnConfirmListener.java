// A replacement of XPopup (com.lxj.xpopup) for this project.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
