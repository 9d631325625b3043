package app.permission;

import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.databinding.WifiShareBindingBase;

import flc.ast.fragment.HomeFragment;

import guan.dndaz.qloazc.R;

/**
 * Shows the current Wi-Fi name, or a hint, once the permission request has finished.
 */
public class HomeFragmentPermissionCallback implements PermissionUtils.SimpleCallback {

    public final HomeFragment.HomeFragmentListener host;
    /**
     * When false, both outcomes show the not-connected hint whatever the permission result.
     */
    public final boolean permissionMode;

    public HomeFragmentPermissionCallback(HomeFragment.HomeFragmentListener host, boolean permissionMode) {
        this.host = host;
        this.permissionMode = permissionMode;
    }


    @Override
    public void onGranted() {
        // Assumes the fragment's binding is a WifiShareBindingBase; any other binding type throws
        // ClassCastException.
        TextView wifiNameText = ((WifiShareBindingBase) host.fragment.mDataBinding).wifiNameText;
        String text;
        if (permissionMode) {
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
        TextView wifiNameText = ((WifiShareBindingBase) host.fragment.mDataBinding).wifiNameText;
        String text;
        if (permissionMode) {
            // Only in permission mode does a denial show the no-permission text.
            text = host.fragment.getString(R.string.not_permission);
            wifiNameText.setText(text);
        } else {
            text = host.fragment.getString(R.string.not_connect_hint);
            wifiNameText.setText(text);
        }
    }
}
