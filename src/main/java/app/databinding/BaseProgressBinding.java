/*
 * Abstract binding with the same four view fields as the circular progress binding: ring, cancel
 * image, percent text and wait text. Subclasses look up the views and pass them in the order ring,
 * cancel, percent, wait. The fields are final, so they stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.CircularProgressView progressView;
    @NonNull
    public final android.widget.ImageView cancelIcon;
    @NonNull
    public final android.widget.TextView percentText;
    @NonNull
    public final android.widget.TextView waitText;

    public BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.CircularProgressView progressView
        , android.widget.ImageView cancelIcon
        , android.widget.TextView percentText
        , android.widget.TextView waitText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.cancelIcon = cancelIcon;
        this.percentText = percentText;
        this.waitText = waitText;
    }

}
