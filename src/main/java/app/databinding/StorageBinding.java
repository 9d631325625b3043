/*
 * Binds a storage screen and hands its views to StorageBindingBase: a number text, a background
 * icon, a charge icon, a vertical progress bar, a circular bar, used and total storage texts, tabs
 * and a view pager. mapBindings fills eleven slots from the root, with slot 0 for the root
 * LinearLayout and slots 1 to 10 set by viewIdMap, and the private constructor casts each slot to
 * its base parameter. The only state is dirtyFlags, guarded by the instance lock. The constructor
 * and invalidateAll set it to 1 with a rebind request, and executeBindings clears it.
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

import flc.ast.view.VerticalProgressBar;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.CircleBarView;
import stark.common.basic.view.container.StkRelativeLayout;

public class StorageBinding extends StorageBindingBase {

    public long dirtyFlags = -1;

    /**
     * Ten ids take slots 1 to 10, and the array size of 11 in the public constructor adds slot 0
     * for the root. Adding an id means raising that count too.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rlContainer, 1);
        viewIdMap.put(R.id.tvNumber, 2);
        viewIdMap.put(R.id.ivBg, 3);
        viewIdMap.put(R.id.vpProgress, 4);
        viewIdMap.put(R.id.ivCharge, 5);
        viewIdMap.put(R.id.circleBar, 6);
        viewIdMap.put(R.id.tvUseStorage, 7);
        viewIdMap.put(R.id.tvTotalStorage, 8);
        viewIdMap.put(R.id.tabLayout, 9);
        viewIdMap.put(R.id.viewPager, 10);
    }

    public final LinearLayout rootLayout;

    public StorageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private StorageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // ivBg in slot 3 goes to the background parameter and ivCharge in slot 5 to chargeIcon.
        super(bindingComponent, root, 0,
                (CircleBarView) bindings[6],
                (ImageView) bindings[3],
                (ImageView) bindings[5],
                (StkRelativeLayout) bindings[1],
                (TabLayout) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (ViewPager) bindings[10],
                (VerticalProgressBar) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Frees the root's plain tag once mapBindings has used it to find slot 0.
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
