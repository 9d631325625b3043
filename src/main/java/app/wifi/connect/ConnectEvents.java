/*
 * Empty marker type; it declares no methods for implementers to provide.
 */
package app.wifi.connect;

public interface ConnectEvents {
}
