/*
 * Binds the send screen. Seven views are mapped once and passed to MainPagerBindingBase, which
 * holds them: the back and select-all icons, the bottom bar, the container, the tabs, the confirm
 * text and the pager. This class keeps only the root. mapBindings fills an eight-slot array from
 * the ids in sViewsWithIds. The private constructor casts slots 1 to 7 into the base constructor
 * and slot 0 into rootLayout, and invalidateAll queues a rebind whose executeBindings just clears
 * the dirty flag.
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

/**
 * Binding for activity_send: the back and select-all icons, the confirm-transfer text, the bottom
 * bar as the content layout, the container, tabs and pager.
 */
public class MainPagerBinding extends MainPagerBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run in alphabetical order of the id names, ivBack as 1 through viewPager as 7; the
        // private constructor reads them by these same numbers, so changing one here means
        // changing its cast there too.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSelectAll, 2);
        sViewsWithIds.put(R.id.llContent, 3);
        sViewsWithIds.put(R.id.rlContainer, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.tvConfirmTransfer, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public MainPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 8: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MainPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 follow MainPagerBindingBase's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (StkRelativeLayout) bindings[4]
            , (TabLayout) bindings[5]
            , (TextView) bindings[6]
            , (ViewPager) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that placed the root in slot 0; setRootTag
        // then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
