/*
 * Binds one info-list row: the icon and text views are found once and handed to
 * IconTextBindingBase, which holds them, while this class keeps only the root. mapBindings fills a
 * three-slot array; slots 1 and 2 go to the base constructor in that order, and slot 0 becomes
 * rootLayout. The dirty flag then queues one rebind that binds nothing and just clears it.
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

import guan.dndaz.qloazc.R;

/**
 * Binding for item_rv_info_style: one info row, an icon and its text.
 */
public class IconTextBinding extends IconTextBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivInfoIcon, 1);
        sViewsWithIds.put(R.id.tvInfoText, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow IconTextBindingBase's constructor order: the ImageView from
        // slot 1 first, then the TextView from slot 2; a slot whose view does not match its cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
