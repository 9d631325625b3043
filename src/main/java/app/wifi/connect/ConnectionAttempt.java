package app.wifi.connect;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import app.wifi.core.ConnectionManager;
import app.wifi.core.WifiLog;
import app.wifi.core.WifiLog.ConnectResultListener;
import app.wifi.core.WifiHelper;

/**
 * Holds the state of a connection attempt and its timeout task.
 *
 */
public class ConnectionAttempt {
  public final WifiManager wifiManager;
  public final ConnectionManager connector;
  public final ConnectStatusListener listener;
  /**
   * Not final and set after construction. The timeout task reads it only when it runs, so it may
   * still be null then.
   */
  public ScanResult scanResult;

  public ConnectionAttempt(
      WifiManager wifiManager, ConnectionManager connector, ConnectStatusListener listener) {
    this.wifiManager = wifiManager;
    this.connector = connector;
    this.listener = listener;
  }

  /** Runs when the connection attempt times out. */
  public final Runnable timeoutTask =
      new Runnable() {
        @Override
        public void run() {
          WifiLog.log("Connection Timed out...");
          // Reports success if already connected to the target, otherwise a timeout.
          if (!WifiHelper.isAndroid10OrLater()) {
            WifiHelper.reenableNetwork(wifiManager, scanResult);
          }
          // A null scan result passes a null BSSID instead of throwing. The listener must
          // implement ConnectResultListener, or the cast throws ClassCastException.
          if (WifiHelper.isAlreadyConnected(wifiManager,scanResult==null?null:scanResult.BSSID)) {
            ((ConnectResultListener) listener).onSuccess();
          } else {
            ((ConnectResultListener) listener).onFailure(ConnectError.TIMEOUT_OCCURRED);
          }
          // Asks the connector to drop any pending posting of this same task once a result has
          // been reported.
          connector.removeCallbacks(timeoutTask);
        }
      };
}
