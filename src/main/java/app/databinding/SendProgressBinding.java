/*
 * Concrete binding for the send progress layout, a LinearLayout root with a progress ring, percent
 * label, waiting label and cancel image, whose typed references it hands to
 * BaseCircularProgressBinding. The public constructor collects the views. The private one casts
 * and stores them, tags the root with this binding and marks everything dirty. The rebind pass
 * then just zeroes the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import guan.dndaz.qloazc.R;

public class SendProgressBinding extends BaseCircularProgressBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cpv, 1);
        sViewsWithIds.put(R.id.tvPercent, 2);
        sViewsWithIds.put(R.id.tvWaitTransfer, 3);
        sViewsWithIds.put(R.id.ivCancelSend, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public SendProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SendProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: slot 4, ivCancelSend, is passed second
        // as cancelIcon, and slots 2 and 3 follow as the percent and wait text.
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
