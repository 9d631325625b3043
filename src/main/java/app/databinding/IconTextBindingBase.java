/*
 * Abstract ViewDataBinding base holding an icon image and a label text as public final fields,
 * assigned from the constructor arguments right after ViewDataBinding is initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView labelText;

    public IconTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
