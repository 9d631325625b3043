/*
 * Concrete binding for the receive progress layout: a LinearLayout root holding a progress ring, a
 * percent label, a waiting label and a cancel image. The views are mapped by id, cast and passed
 * to BaseProgressBinding, and the root is tagged with this binding. There are no variables or
 * observable fields, so executing bindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import guan.dndaz.qloazc.R;

public class ReceiveProgressBinding extends BaseProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this map, not the superclass argument order: the cancel image sits
        // in slot 4 but is passed as the second argument.
        sViewsWithIds.put(R.id.cpv, 1);
        sViewsWithIds.put(R.id.tvPercent, 2);
        sViewsWithIds.put(R.id.tvWaitReceive, 3);
        sViewsWithIds.put(R.id.ivCancelReceive, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ReceiveProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ReceiveProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[4], with id ivCancelReceive, becomes cancelIcon, and bindings[3],
        // with id tvWaitReceive, becomes waitText.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.CircularProgressView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 leaves no observable to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
