package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base for a picture grid item; the picture and selector views are accepted but not stored.
 */
public abstract class PictureItemBindingBase extends ViewDataBinding {
    public PictureItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView pictureImage, ImageView selectBg, ImageView selector) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
