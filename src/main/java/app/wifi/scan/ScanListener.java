package app.wifi.scan;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Subscriber of Wifi Scan results.
 */
public interface ScanListener {

  /**
   * Invoked when Wifi scanning produces new results.
   *
   * @param scanResults New scan results found as a result of the scan.
   */
  void onScanResults(List<ScanResult> scanResults);
}
