/*
 * Binds a mail list row made of a name text, a phone text and a selector icon, and hands the three
 * views to MailListItemBindingBase. mapBindings fills four slots from the row root: slot 0 is the
 * root, taken as a StkLinearLayout, and slots 1 to 3 come from viewIdMap. The constructor marks
 * the binding dirty and requests a rebind. executeBindings then only clears dirtyFlags, under the
 * same lock that hasPendingBindings uses to read it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.container.StkLinearLayout;

public class MailListItemBinding extends MailListItemBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvMailListName, 1);
        viewIdMap.put(R.id.tvMailListPhone, 2);
        viewIdMap.put(R.id.ivMailListSelector, 3);
    }

    public final StkLinearLayout rootLayout;

    public MailListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private MailListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The order differs from viewIdMap: slot 3 (selector) goes first, then slot 1 (name) and
        // slot 2 (phone), matching the base constructor's parameter order.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (StkLinearLayout) bindings[0];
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
     * Returns false because no observable field is registered; zero local fields were passed up.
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
