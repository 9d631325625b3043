package com.hjq.bar;

import android.view.View;

/**
 * Stand-in for the title bar library's click listener (not served): the three parts of a
 * {@link TitleBar} that can be pressed.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
