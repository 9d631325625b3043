/*
 * Abstract binding that holds typed references to the four views of a circular progress layout:
 * the progress ring, a cancel image, a percent label and a waiting label. A subclass finds the
 * views in its inflated layout and passes them to the constructor, which stores each in a final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCircularProgressBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.CircularProgressView progressView;
    @NonNull
    public final android.widget.ImageView cancelIcon;
    @NonNull
    public final android.widget.TextView percentText;
    @NonNull
    public final android.widget.TextView waitText;

    public BaseCircularProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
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
