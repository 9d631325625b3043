/*
 * Binds a video list screen with a not-data text and a not-permission layout holding an
 * open-permission icon, and passes the four views to VideoPermissionBindingBase. mapBindings fills
 * five slots, with slot 0 for the root RelativeLayout and slots 1 to 4 from viewIdMap. The private
 * constructor casts them in the base's parameter order. Rebind state is one lock-guarded
 * dirtyFlags value: it is set to 1 with a rebind request and zeroed by executeBindings, which
 * writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.container.StkRecycleView;

public class VideoPermissionBinding extends VideoPermissionBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rvVideo, 1);
        viewIdMap.put(R.id.tvNotData, 2);
        viewIdMap.put(R.id.llNotPermission, 3);
        viewIdMap.put(R.id.ivOpenPermission, 4);
    }

    public final RelativeLayout rootLayout;

    public VideoPermissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private VideoPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Reads the slots in the order 4, 3, 1, 2 to match the parameter order of icon, layout,
        // list, text.
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (LinearLayout) bindings[3],
                (StkRecycleView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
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

    /**
     * Nothing is observed, so field changes never trigger a rebind.
     */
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
