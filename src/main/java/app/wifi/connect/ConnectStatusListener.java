/*
 * Empty marker type; code that uses it casts it to a concrete listener before calling.
 */
package app.wifi.connect;

public interface ConnectStatusListener {
}
