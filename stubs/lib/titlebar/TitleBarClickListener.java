package lib.titlebar;

import android.view.View;

/**
 * Stand-in for the title bar library's click listener (not served): the three parts of a
 * {@link com.hjq.bar.TitleBar} that can be pressed.
 */
public interface TitleBarClickListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
