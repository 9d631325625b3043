package app.wifi.state;

/**
 * Interface to which Wifi state events are published.
 *
 */
public interface WifiStateListener {
}
