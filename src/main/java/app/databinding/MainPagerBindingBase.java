package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding base for a main pager screen with a title, side icons and tabs.
 */
public abstract class MainPagerBindingBase extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout contentLayout;
    public final StkRelativeLayout containerLayout;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * Views are stored in parameter order; subclasses must pass them in this sequence.
     */
    public MainPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, ImageView rightIcon, LinearLayout contentLayout,
            StkRelativeLayout containerLayout, TabLayout tabLayout, TextView titleText,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
