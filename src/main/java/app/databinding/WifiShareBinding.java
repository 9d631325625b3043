/*
 * Binds a Wi-Fi share screen and passes seven views to WifiShareBindingBase: title, record, send
 * and receive icons, a permission layout, a container and a Wi-Fi name text. mapBindings fills
 * eight slots from the root, with slot 0 for the root LinearLayout and slots 1 to 7 set by
 * viewIdMap. The private constructor casts them, then sets dirtyFlags to 1 under the instance lock
 * and requests a rebind. executeBindings only sets it back to 0.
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

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class WifiShareBinding extends WifiShareBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivTitle, 1);
        viewIdMap.put(R.id.ivRecord, 2);
        viewIdMap.put(R.id.rlContainer, 3);
        viewIdMap.put(R.id.ivSend, 4);
        viewIdMap.put(R.id.ivReceive, 5);
        viewIdMap.put(R.id.llPermission, 6);
        viewIdMap.put(R.id.tvWifiName, 7);
    }

    public final LinearLayout rootLayout;

    public WifiShareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private WifiShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The four ImageView slots are taken as receive 5, record 2, send 4 and title 1. Since all
        // share a type, a wrong index still compiles and binds a different icon.
        super(bindingComponent, root, 0,
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (StkLinearLayout) bindings[6],
                (StkRelativeLayout) bindings[3],
                (TextView) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, read under the same lock the writers use.
     */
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
