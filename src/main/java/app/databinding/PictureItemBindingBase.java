/*
 * Stores the three item views as public final fields. Each is set once from its constructor
 * argument, after ViewDataBinding has been constructed with the component, root and local field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for a picture grid item with its picture, select background and selector views.
 */
public abstract class PictureItemBindingBase extends ViewDataBinding {
    public final RoundImageView pictureImage;
    public final ImageView selectBg;
    public final ImageView selector;

    public PictureItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView pictureImage, ImageView selectBg, ImageView selector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureImage = pictureImage;
        this.selectBg = selectBg;
        this.selector = selector;
    }
}
