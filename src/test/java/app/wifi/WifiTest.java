/*
 * Registers the app's wifi broadcast receivers on the Robolectric application, sends them
 * broadcasts, and records each listener call as a string in events, so every test ends by
 * comparing that list. The timeout tests build a ConnectionAttempt by hand, fill in its scan
 * result and the shadow WifiManager's connection info, and run its timeoutTask on the main looper.
 */
package app.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.wifi.connect.ConnectError;
import app.wifi.connect.ConnectionAttempt;
import app.wifi.core.ConnectionManager;
import app.wifi.core.WifiLog;
import app.wifi.scan.ScanResultsReceiver;
import app.wifi.state.WifiStateReceiver;

/** The wifi receivers and a connection attempt's timeout, reporting to their listeners. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Every broadcast carries a wifi-state extra. The scan receiver does not read it, so the scan
     * test passes 0.
     */
    private void broadcast(String action, int wifiState) {
        context.sendBroadcast(new Intent(action).putExtra(WifiManager.EXTRA_WIFI_STATE, wifiState));
        // Delivery is queued on the main looper, and idling it runs the receiver before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void stateReceiverForwardsOnlyTheEnabledState() {
        WifiLog.WifiEnabledListener listener = () -> events.add("enabled");
        context.registerReceiver(new WifiStateReceiver(listener),
                new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION, WifiManager.WIFI_STATE_ENABLING);
        broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION, WifiManager.WIFI_STATE_DISABLED);
        assertEquals(0, events.size());
        broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION, WifiManager.WIFI_STATE_ENABLED);
        assertEquals(1, events.size());
    }

    @Test
    public void scanReceiverForwardsEveryBroadcast() {
        WifiLog.ScanCompleteListener listener = () -> events.add("scanned");
        context.registerReceiver(new ScanResultsReceiver(listener),
                new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        broadcast(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, 0);
        broadcast(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, 0);
        assertEquals(2, events.size());
    }

    /** Posts the timeout twice and lets it run: the first run reports and drops the second. */
    private void runTimeout(String connectedBssid) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // This is the BSSID the shadow WifiManager reports as connected. The attempt compares it
        // with its scan result's BSSID, "aa:bb:cc:dd:ee:ff".
        shadowOf(info).setBSSID(connectedBssid);
        shadowOf(wifiManager).setConnectionInfo(info);
        Handler handler = new Handler(Looper.getMainLooper());
        WifiLog.ConnectResultListener listener = new WifiLog.ConnectResultListener() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFailure(ConnectError error) {
                events.add(error.name());
            }
        };
        ConnectionAttempt attempt = new ConnectionAttempt(wifiManager, new ConnectionManager(handler), listener);
        attempt.scanResult = new ScanResult();
        attempt.scanResult.SSID = "home";
        attempt.scanResult.BSSID = "aa:bb:cc:dd:ee:ff";
        handler.postDelayed(attempt.timeoutTask, 30_000);
        handler.postDelayed(attempt.timeoutTask, 31_000);
        // Forty seconds of simulated time pass both the 30 s and the 31 s posts, so timeoutTask is
        // reached twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
    }

    @Test
    public void timeoutReportsSuccessWhenConnectedToTheScanResult() {
        runTimeout("aa:bb:cc:dd:ee:ff");
        // A single "success" event results when the connected BSSID equals the scan result's
        // BSSID.
        assertEquals(Collections.singletonList("success"), events);
    }

    @Test
    public void timeoutReportsTimeoutWhenConnectedElsewhere() {
        runTimeout("11:22:33:44:55:66");
        // A different BSSID yields one TIMEOUT_OCCURRED failure and no success.
        assertEquals(Collections.singletonList(ConnectError.TIMEOUT_OCCURRED.name()), events);
    }
}
