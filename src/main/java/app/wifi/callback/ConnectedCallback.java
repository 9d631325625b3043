package app.wifi.callback;

/**
 * Receives whether we are connected to a network.
 *
 */
public interface ConnectedCallback {
  /**
   * Receives one boolean. A false result carries no error detail.
   */
  void onResult(boolean connected);
}
