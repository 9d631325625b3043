package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's confirm listener (library not served): called when a confirm dialog's
 * confirm button is pressed.
 */
public interface OnConfirmListener {
    void onConfirm();
}
