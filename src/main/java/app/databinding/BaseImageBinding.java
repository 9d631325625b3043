/*
 * Abstract binding that exposes one ImageView, set once by the constructor from the view a
 * subclass finds in its inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    public BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

}
