/*
 * Binds a layout whose only looked-up view is a recycler list, and passes that list to
 * RecycleListBindingBase. mapBindings fills a two-slot array: slot 0 holds the root and slot 1 the
 * view with id rvInfo, and the constructor keeps slot 0 as rootLayout. A nonzero dirtyFlags,
 * guarded by the instance lock, means a rebind is pending, and executeBindings just sets it back
 * to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.container.StkRecycleView;

public class InfoListBinding extends RecycleListBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rvInfo, 1);
    }

    public final LinearLayout rootLayout;

    public InfoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must stay one more than the highest slot in viewIdMap, because slot 0 is
        // taken by the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private InfoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (StkRecycleView) bindings[1]);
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

    /**
     * Reports every variable as accepted and keeps none of them.
     */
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
