package com.lxj.xpopup.interfaces;

/**
 * Stand-in for XPopup's cancel listener (library not served): called when a confirm dialog's
 * cancel button is pressed.
 */
public interface OnCancelListener {
    void onCancel();
}
