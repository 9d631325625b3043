/*
 * Abstract binding base exposing the home, info and mine icons as public final fields, each
 * assigned from its constructor argument once ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MainTabBindingBase extends ViewDataBinding {
    public final ImageView homeIcon;
    public final ImageView infoIcon;
    public final ImageView mineIcon;

    public MainTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fragmentLayout, ImageView homeIcon, ImageView infoIcon,
            ImageView mineIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeIcon = homeIcon;
        this.infoIcon = infoIcon;
        this.mineIcon = mineIcon;
    }
}
