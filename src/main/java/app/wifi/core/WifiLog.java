package app.wifi.core;

import android.util.Log;

import app.wifi.connect.ConnectError;
import app.wifi.connect.ConnectStatusListener;
import app.wifi.scan.WifiEventListener;
import app.wifi.state.WifiStateListener;

/**
 * Logging for the wifi package, and the listener interfaces that its receivers and connection
 * attempt cast their marker listeners to.
 */
public final class WifiLog {
  /**
   * One tag covers the whole wifi package, so a single logcat filter shows all its lines.
   */
  public static final String TAG = "WifiLog";

  private WifiLog() {
  }

  /** Writes one debug line under {@link #TAG}. */
  public static void log(String message) {
    // This logs at debug level only, so nothing is written at info or above.
    Log.d(TAG, message);
  }

  /**
   * Told how a connection attempt ended. It is a ConnectStatusListener, so one object can be
   * handed to ConnectionAttempt and receive its report.
   */
  public interface ConnectResultListener extends ConnectStatusListener {
    /**
     * Extending ConnectStatusListener lets the attempt cast its listener to this type and report
     * success or failure.
     */
    void onSuccess();

    void onFailure(ConnectError error);
  }

  /** Told that a wifi scan finished and its results can be read. */
  public interface ScanCompleteListener extends WifiEventListener {
    /**
     * A receiver casts its WifiEventListener to this type before calling it.
     */
    void onScanResultsReady();
  }

  /** Told that wifi has been switched on. */
  public interface WifiEnabledListener extends WifiStateListener {
    void onWifiEnabled();
  }
}
