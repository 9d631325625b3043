/*
 * Abstract binding base holding a back icon, a PhotoView and two StkRelativeLayout containers as
 * public final fields. The two containers share a type, so only argument position tells
 * containerLayout from preVideoContainer. Each field is assigned once, after ViewDataBinding's
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class PhotoPreviewBindingBase extends ViewDataBinding {
    public final ImageView backIcon;
    public final PhotoView photoView;
    public final StkRelativeLayout containerLayout;
    public final StkRelativeLayout preVideoContainer;

    public PhotoPreviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon, PhotoView photoView, StkRelativeLayout containerLayout,
            StkRelativeLayout preVideoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.photoView = photoView;
        this.containerLayout = containerLayout;
        this.preVideoContainer = preVideoContainer;
    }
}
