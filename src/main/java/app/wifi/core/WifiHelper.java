package app.wifi.core;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.List;

/**
 * Static checks and actions that ConnectionAttempt needs from the platform's WifiManager.
 */
public final class WifiHelper {
  private WifiHelper() {
  }

  /** Android 10 (API 29) or later, where apps can no longer manage configured networks. */
  public static boolean isAndroid10OrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  /**
   * Re-enables the configured networks whose SSID is the scan result's, so the system may
   * connect to it again. Returns whether any was enabled; false when there is no scan result or
   * the configured networks cannot be read.
   */
  public static boolean reenableNetwork(WifiManager wifiManager, ScanResult scanResult) {
    if (scanResult == null) {
      return false;
    }
    // This can be null, which is handled below. On Android 10 and later it is an empty list for
    // ordinary apps, so nothing gets enabled there.
    List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
    if (configurations == null) {
      return false;
    }
    // Configured SSIDs are stored in quotes, scan result SSIDs are not.
    String quotedSsid = "\"" + scanResult.SSID + "\"";
    boolean enabled = false;
    for (WifiConfiguration configuration : configurations) {
      // The bare SSID is accepted as well, so a configuration stored without quotes still matches.
      if (quotedSsid.equals(configuration.SSID) || scanResult.SSID.equals(configuration.SSID)) {
        // With |= every match is tried, so one refusal does not stop the rest. Passing false
        // enables the network without forcing a connection or disabling the others.
        enabled |= wifiManager.enableNetwork(configuration.networkId, false);
      }
    }
    return enabled;
  }

  /** Whether the current connection (WifiManager's connection info) is to the given BSSID. */
  public static boolean isAlreadyConnected(WifiManager wifiManager, String bssid) {
    if (bssid == null) {
      return false;
    }
    WifiInfo info = wifiManager.getConnectionInfo();
    // getBSSID() may be null when there is no connection, so equals is called on the argument,
    // which is never null here.
    return info != null && bssid.equals(info.getBSSID());
  }
}
