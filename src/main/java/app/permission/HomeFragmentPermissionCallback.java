package app.permission;

import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.fragment.HomeFragment;

import guan.dndaz.qloazc.R;

/**
 * Shows the current Wi-Fi name, or a hint, once the permission request has finished.
 */
public class HomeFragmentPermissionCallback implements PermissionUtils.SimpleCallback {

    public final HomeFragment.HomeFragmentListener host;
    /**
     * Whether Wi-Fi is connected. When false, both outcomes show the not-connected hint whatever
     * the permission result.
     */
    public final boolean wifiConnected;

    public HomeFragmentPermissionCallback(HomeFragment.HomeFragmentListener host, boolean wifiConnected) {
        this.host = host;
        this.wifiConnected = wifiConnected;
    }


    @Override
    public void onGranted() {
        TextView wifiNameText = host.fragment.mDataBinding.wifiNameText;
        String text;
        if (wifiConnected) {
            // The placeholder "<unknown ssid>" is shown as the unknown-name string instead of
            // being displayed as is.
            if (!NetworkUtils.getSSID().equals("<unknown ssid>")) {
                wifiNameText.setText(NetworkUtils.getSSID());
            } else {
                text = host.fragment.getString(R.string.unkown_name);
                wifiNameText.setText(text);
            }
        } else {
            text = host.fragment.getString(R.string.not_connect_hint);
            wifiNameText.setText(text);
        }

    }

    @Override
    public void onDenied() {
        TextView wifiNameText = host.fragment.mDataBinding.wifiNameText;
        String text;
        if (wifiConnected) {
            // Only with Wi-Fi connected does a denial show the no-permission text.
            text = host.fragment.getString(R.string.not_permission);
            wifiNameText.setText(text);
        } else {
            text = host.fragment.getString(R.string.not_connect_hint);
            wifiNameText.setText(text);
        }
    }
}
