/*
 * Forwards every received broadcast, without reading the intent, to the listener's
 * onScanResultsReady. The listener is cast to ScanCompleteListener on each receive, so any other
 * WifiEventListener fails with ClassCastException at the first broadcast.
 */
package app.wifi.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.wifi.core.WifiLog.ScanCompleteListener;

/**
 * {@link BroadcastReceiver} that notifies the listener whenever a broadcast is received.
 *
 */
public class ScanResultsReceiver extends BroadcastReceiver {
  public final WifiEventListener listener;

  public ScanResultsReceiver(WifiEventListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ((ScanCompleteListener)listener).onScanResultsReady();
  }
}
