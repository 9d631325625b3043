/*
 * Abstract ViewDataBinding base for a mail list row, built with the row's selector, name and phone
 * views plus the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MailListItemBindingBase extends ViewDataBinding {
    public MailListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView selectorIcon, TextView nameText, TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
