/*
 * Abstract binding base for a storage screen. It keeps the circular bar, charge icon, container,
 * tabs, three texts, pager and vertical progress bar as public final fields, each set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import flc.ast.view.VerticalProgressBar;

import stark.common.basic.view.CircleBarView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class StorageBindingBase extends ViewDataBinding {
    public final CircleBarView circleBar;
    public final ImageView chargeIcon;
    public final StkRelativeLayout containerLayout;
    public final TabLayout tabLayout;
    public final TextView numberText;
    public final TextView useStorageText;
    public final TextView totalStorageText;
    public final ViewPager viewPager;
    public final VerticalProgressBar progressBar;

    /**
     * Parameters are grouped by view type, so the three TextViews (number, used storage, total
     * storage) and the two ImageViews are told apart by position alone. A subclass that swaps them
     * still compiles but binds the wrong view.
     */
    public StorageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CircleBarView circleBar, ImageView background, ImageView chargeIcon,
            StkRelativeLayout containerLayout, TabLayout tabLayout, TextView numberText,
            TextView useStorageText, TextView totalStorageText, ViewPager viewPager,
            VerticalProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleBar = circleBar;
        this.chargeIcon = chargeIcon;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.numberText = numberText;
        this.useStorageText = useStorageText;
        this.totalStorageText = totalStorageText;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
    }
}
