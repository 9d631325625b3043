/*
 * Reads the WiFi state extra from each broadcast and calls onWifiEnabled only for
 * WIFI_STATE_ENABLED, ignoring every other state. The listener must also implement
 * WifiEnabledListener, because it is cast on that path.
 */
package app.wifi.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import app.wifi.core.WifiLog.WifiEnabledListener;

/**
 * This {@link BroadcastReceiver} notifies the listener when WiFi has been enabled.
 *
 */
public final class WifiStateReceiver extends BroadcastReceiver {
  public final WifiStateListener listener;

  public WifiStateReceiver(WifiStateListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A missing extra yields the default 0, which differs from WIFI_STATE_ENABLED, so such intents
    // are ignored.
    int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
    if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
      ((WifiEnabledListener)listener).onWifiEnabled();
    }
  }
}
