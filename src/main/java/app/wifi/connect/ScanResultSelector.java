package app.wifi.connect;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Knows how to select the target network from a list of scan results.
 *
 */
public interface ScanResultSelector {
  /**
   * Called when a new list of scan results are available.
   *
   * @param scanResults List of scan results.
   * @return The scan result to connect to.
   */
  ScanResult selectResult(List<ScanResult> scanResults);
}
