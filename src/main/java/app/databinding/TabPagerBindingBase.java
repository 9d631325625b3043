/*
 * Abstract binding base for a tab and pager screen, keeping a back icon, container, tab layout,
 * clear text and view pager as public final fields. Each is assigned once from the matching
 * constructor argument after ViewDataBinding's constructor runs, and cannot be reassigned for the
 * life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class TabPagerBindingBase extends ViewDataBinding {
    public final ImageView backIcon;
    public final StkRelativeLayout containerLayout;
    public final TabLayout tabLayout;
    public final TextView clearText;
    public final ViewPager viewPager;

    public TabPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon, StkRelativeLayout containerLayout, TabLayout tabLayout,
            TextView clearText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.clearText = clearText;
        this.viewPager = viewPager;
    }
}
