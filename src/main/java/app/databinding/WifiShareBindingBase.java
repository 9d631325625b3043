/*
 * Abstract binding base for a Wi-Fi share screen that keeps the receive, record and send icons,
 * the permission and container layouts, and the Wi-Fi name text as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class WifiShareBindingBase extends ViewDataBinding {
    public final ImageView receiveIcon;
    public final ImageView recordIcon;
    public final ImageView sendIcon;
    public final StkLinearLayout permissionLayout;
    public final StkRelativeLayout containerLayout;
    public final TextView wifiNameText;

    /**
     * The four ImageView parameters come first and are told apart only by position: receive,
     * record, send, then title.
     */
    public WifiShareBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView receiveIcon, ImageView recordIcon, ImageView sendIcon, ImageView titleIcon,
            StkLinearLayout permissionLayout, StkRelativeLayout containerLayout,
            TextView wifiNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.receiveIcon = receiveIcon;
        this.recordIcon = recordIcon;
        this.sendIcon = sendIcon;
        this.permissionLayout = permissionLayout;
        this.containerLayout = containerLayout;
        this.wifiNameText = wifiNameText;
    }
}
