/*
 * Abstract binding base for a video list screen, keeping an open-permission icon, a not-permission
 * layout, a StkRecycleView video list and a not-data text as public final fields. Each field is
 * written once from its constructor argument, after ViewDataBinding's constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class VideoPermissionBindingBase extends ViewDataBinding {
    public final ImageView openPermissionIcon;
    public final LinearLayout notPermissionLayout;
    public final StkRecycleView videoList;
    public final TextView notDataText;

    public VideoPermissionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView openPermissionIcon, LinearLayout notPermissionLayout,
            StkRecycleView videoList, TextView notDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openPermissionIcon = openPermissionIcon;
        this.notPermissionLayout = notPermissionLayout;
        this.videoList = videoList;
        this.notDataText = notDataText;
    }
}
