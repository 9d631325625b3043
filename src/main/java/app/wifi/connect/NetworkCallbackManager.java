/*
 * Holds one process-wide ConnectivityManager and the last registered network callback so a later
 * disconnect can unregister it. getInstance creates the instance lazily with double-checked
 * locking, and the volatile field publishes the fully built object to other threads. Both fields
 * are public and must be set by callers before disconnect does anything.
 */
package app.wifi.connect;

import android.net.ConnectivityManager;

import app.wifi.core.WifiLog;

/**
 * Singleton for keeping track of the last network callback so that it can be unregistered.
 */
public class NetworkCallbackManager {
  public ConnectivityManager connectivityManager;
  public ConnectivityManager.NetworkCallback networkCallback;
  public static volatile NetworkCallbackManager instance;

  public static NetworkCallbackManager getInstance() {
    if (instance == null) {
      synchronized (NetworkCallbackManager.class) {
        if (instance == null) {
          instance = new NetworkCallbackManager();
        }
      }
    }
    return instance;
  }

  public void disconnect() {
    // Does nothing unless both fields are set; clearing the callback afterwards turns a repeated
    // call into a no-op.
    if (this.networkCallback != null && connectivityManager != null) {
      WifiLog.log("Disconnecting on Android 10+");
      connectivityManager.unregisterNetworkCallback(this.networkCallback);
      this.networkCallback = null;
    }
  }
}
