package app.wifi.state;

/**
 * Interface that can be used to check the state of Wifi.
 *
 */
public interface WifiStateSource {
}
