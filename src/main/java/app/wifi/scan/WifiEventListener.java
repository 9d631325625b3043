package app.wifi.scan;

/**
 * Interface to which Wifi events are published.
 */
public interface WifiEventListener {

}
