/*
 * Gives the splash screen typed access to its intro pager. The public constructor maps the view
 * tree into a two-slot array, root at 0 and pager at 1. The private constructor casts both, clears
 * the root's layout tag, records this binding on the root, and queues a rebind. Rebinding has no
 * data to apply, so executeBindings only resets mDirtyFlags, and hasPendingBindings then returns
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import guan.dndaz.qloazc.R;

/**
 * Binding for activity_splash: the intro pager over a FrameLayout root.
 */
public class SplashBinding extends ViewDataBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager's slot is 1 because slot 0 belongs to the root; the array size of 2 in the
        // constructor must stay one more than the highest slot.
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 2: the root plus the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.viewPager = (ViewPager) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Reset under the same lock as the other flag accesses, so a thread that then calls
        // hasPendingBindings sees the cleared value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
