/*
 * Binds a screen with a back icon, a clear text, a container, tabs and a view pager by resolving
 * those views once and handing them to TabPagerBindingBase. The public constructor has mapBindings
 * fill a six-slot array, with slot 0 for the root and slots 1 to 5 set by viewIdMap, and the
 * private one casts the slots into place. The only state is dirtyFlags, read and written under the
 * instance lock. The constructor and invalidateAll set it to 1 and request a rebind, and
 * executeBindings, which writes no view, sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ClearTabPagerBinding extends TabPagerBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.tvClear, 2);
        viewIdMap.put(R.id.rlContainer, 3);
        viewIdMap.put(R.id.tabLayout, 4);
        viewIdMap.put(R.id.viewPager, 5);
    }

    public final LinearLayout rootLayout;

    public ClearTabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ClearTabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are read by viewIdMap number, not parameter order: 1 is the back icon, 3 the
        // container, 4 the tabs, 2 the clear text and 5 the pager.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (StkRelativeLayout) bindings[3],
                (TabLayout) bindings[4],
                (TextView) bindings[2],
                (ViewPager) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
