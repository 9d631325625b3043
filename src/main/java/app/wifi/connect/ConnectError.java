package app.wifi.connect;

/** Various errors that might occur when attempting to connect to a network. */
public enum ConnectError {
  /** WiFi could not be enabled. */
  COULD_NOT_ENABLE_WIFI,

  /** Scanning for networks failed. */
  COULD_NOT_SCAN,

  /** The target network was not found by scanning. */
  DID_NOT_FIND_NETWORK_BY_SCANNING,

  /** Authentication error occurred. */
  AUTHENTICATION_ERROR_OCCURRED,
  /** No connection occurred before the timeout. */
  TIMEOUT_OCCURRED,

  /** On Android 10+, the connection was dropped immediately. */
  ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION,

  /** The connection attempt was cancelled. */
  USER_CANCELLED,

  /** Unknown error. */
  COULD_NOT_CONNECT,
}
