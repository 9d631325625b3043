/*
 * Keeps seven views of a pager screen as public final fields, so subclasses and screen code reach
 * them without lookups. Each field is written once in the constructor, after ViewDataBinding's own
 * setup.
 */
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
 * Binding base for a main pager screen with back and select-all icons, a confirm-transfer text
 * and tabs.
 */
public abstract class MainPagerBindingBase extends ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView selectAllIcon;
    public final LinearLayout contentLayout;
    public final StkRelativeLayout containerLayout;
    public final TabLayout tabLayout;
    public final TextView confirmTransferText;
    public final ViewPager viewPager;

    /**
     * A subclass passes in views it has already resolved and cast, and each argument lands in the
     * field of the same name. The argument order, grouped roughly by view type, is what a
     * subclass's super call must match.
     */
    public MainPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon, ImageView selectAllIcon, LinearLayout contentLayout,
            StkRelativeLayout containerLayout, TabLayout tabLayout, TextView confirmTransferText,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.selectAllIcon = selectAllIcon;
        this.contentLayout = contentLayout;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.confirmTransferText = confirmTransferText;
        this.viewPager = viewPager;
    }
}
