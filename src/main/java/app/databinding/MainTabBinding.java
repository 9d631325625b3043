/*
 * Binds a tabbed main screen with a fragment frame and home, info and mine icons, and passes them
 * to MainTabBindingBase. mapBindings fills five slots: slot 0 holds the root LinearLayout and
 * slots 1 to 4 come from viewIdMap, which the private constructor casts in slot order. dirtyFlags
 * is touched only under the instance lock. The constructor and invalidateAll set it before each
 * rebind request, and executeBindings clears it, which is the only work a rebind does here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guan.dndaz.qloazc.R;

public class MainTabBinding extends MainTabBindingBase {

    public long dirtyFlags = -1;

    /**
     * These slot numbers decide the casts below. Changing an id's slot without updating the
     * matching cast gives a ClassCastException or binds the wrong icon.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.flFragment, 1);
        viewIdMap.put(R.id.ivHome, 2);
        viewIdMap.put(R.id.ivInfo, 3);
        viewIdMap.put(R.id.ivMine, 4);
    }

    public final LinearLayout rootLayout;

    public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings read to place the root in slot 0.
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
