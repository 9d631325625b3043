/*
 * Wraps the send-side pictures page: the picture list, a no-data text, and a permission panel with
 * its open icon become typed fields. Construction runs in a fixed order. mapBindings collects the
 * root and four id'd views into a five-slot array, each slot is cast to its field, the root's tag
 * is replaced by this binding, and invalidateAll queues a rebind. That rebind binds nothing;
 * executeBindings only clears mDirtyFlags, so hasPendingBindings turns false.
 */
package app.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for fragment_picture: pictures to send, with a no-data text and a permission panel.
 */
public class PictureBinding extends ViewDataBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPicture, 1);
        sViewsWithIds.put(R.id.tvNotData, 2);
        // llNotPermission and ivOpenPermission take slots 3 and 4, like PhotoBinding's llNotData
        // and ivToSend; indexes only need to be unique within this table and below the array size
        // of 5.
        sViewsWithIds.put(R.id.llNotPermission, 3);
        sViewsWithIds.put(R.id.ivOpenPermission, 4);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final StkRecycleView rvPicture;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final LinearLayout llNotPermission;
    @NonNull
    public final ImageView ivOpenPermission;

    public PictureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PictureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvPicture = (StkRecycleView) bindings[1];
        this.tvNotData = (TextView) bindings[2];
        this.llNotPermission = (LinearLayout) bindings[3];
        this.ivOpenPermission = (ImageView) bindings[4];
        // Each cast throws ClassCastException if the layout's view types change, e.g. if the root
        // stops being a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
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
        // The layout has no variables, so every id is accepted and ignored.
        return true;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
