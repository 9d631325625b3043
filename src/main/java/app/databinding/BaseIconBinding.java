/*
 * Abstract binding holding a single ImageView reference. A subclass finds the view in its layout
 * and hands it to the constructor, which stores it for good.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;

    public BaseIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

}
