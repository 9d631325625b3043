/*
 * Binds a picture grid item by locating its rounded picture, select background and selector views
 * and passing them to PictureItemBindingBase. The public constructor has mapBindings fill four
 * slots from the item root: slot 0 holds the root StkRelativeLayout and slots 1 to 3 are set by
 * viewIdMap. Here slot order and parameter order agree. dirtyFlags starts nonzero, is reset to 1
 * before the first rebind request, and goes to 0 when executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public class PictureItemBinding extends PictureItemBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivPictureImage, 1);
        viewIdMap.put(R.id.ivSelectBg, 2);
        viewIdMap.put(R.id.ivSelector, 3);
    }

    public final StkRelativeLayout rootLayout;

    public PictureItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private PictureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (RoundImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3]);
        this.rootLayout = (StkRelativeLayout) bindings[0];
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

        // Resetting to 0 is what makes hasPendingBindings report false after a rebind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
