/*
 * Checks the Wi-Fi line on HomeActivity under granted and denied fine-location permission by
 * faking the active network and Wi-Fi info through Robolectric shadows. With permission the line
 * shows the network name, the unknown-name text or the not-connected text, refreshed when the
 * activity is paused and resumed. Without it the line shows the no-permission text, and tapping it
 * opens PermissionDialog. Confirm starts PermissionUtils' request activity, which
 * answerLocationRequest builds and answers; cancel shows the no-permission text again.
 */
package flc.ast;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import flc.ast.activity.HomeActivity;
import flc.ast.dialog.PermissionDialog;

import guan.dndaz.qloazc.R;

/**
 * The home page's Wi-Fi line: with location permission it names the network (or says it is
 * unknown or not connected); without it a tap opens the permission dialog, whose confirm asks
 * for location through PermissionUtils and whose cancel shows the no-permission text.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiLineTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedLineNamesNetworkOrSaysNotConnected() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // Wi-Fi is active but no SSID is set yet, so the line falls back to the unknown-name text.
        onNetwork(ConnectivityManager.TYPE_WIFI);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Wi-Fi without a readable name.
        assertEquals(app.getString(R.string.unkown_name), wifiLine(controller.get()));

        shadowOf(app.getSystemService(WifiManager.class))
                .setConnectionInfo(new WifiInfo.Builder().setSsid("HomeNet".getBytes()).build());
        // Pausing and resuming makes the line read the network again, picking up the new SSID.
        controller.pause().resume();
        assertEquals("HomeNet", wifiLine(controller.get()));

        onNetwork(ConnectivityManager.TYPE_MOBILE);
        controller.pause().resume();
        // With mobile data active the line shows the not-connected hint even though an SSID is
        // still set.
        assertEquals(app.getString(R.string.not_connect_hint), wifiLine(controller.get()));
    }

    @Test
    public void deniedLineTapConfirmAsksForLocationThenNamesNetwork() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION);
        onNetwork(ConnectivityManager.TYPE_WIFI);
        shadowOf(app.getSystemService(WifiManager.class))
                .setConnectionInfo(new WifiInfo.Builder().setSsid("HomeNet".getBytes()).build());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Network and SSID are set beforehand, so once permission arrives the line can show the
        // name.
        assertEquals(app.getString(R.string.not_permission), wifiLine(home));

        PermissionDialog dialog = tapLine(home);
        dialog.findViewById(R.id.tvPermissionConfirm).performClick();
        assertFalse(dialog.isShowing());
        // Granting through the request screen updates the line straight away, without a resume.
        answerLocationRequest(true);
        assertEquals("HomeNet", wifiLine(home));
    }

    @Test
    public void refusedRequestSaysNotConnectedAndCancelSaysNoPermission() {
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // Off Wi-Fi, a refusal shows the not-connected hint.
        tapLine(home).findViewById(R.id.tvPermissionConfirm).performClick();
        // No network is set in this test, so a refused request ends in the not-connected hint
        // instead of the no-permission text.
        answerLocationRequest(false);
        assertEquals(app.getString(R.string.not_connect_hint), wifiLine(home));

        PermissionDialog dialog = tapLine(home);
        dialog.findViewById(R.id.tvPermissionCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.not_permission), wifiLine(home));
    }

    /** Makes the active network Wi-Fi or mobile data. */
    private void onNetwork(int type) {
        // The arguments are the detailed state, network type, subtype 0, available and connected.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static String wifiLine(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tvWifiName)).getText().toString();
    }

    /** Taps the Wi-Fi line and returns the permission dialog it opened. */
    private static PermissionDialog tapLine(HomeActivity home) {
        home.findViewById(R.id.llPermission).performClick();
        ShadowLooper.idleMainLooper();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Runs the request screen PermissionUtils started and plays the user's answer to it. */
    private void answerLocationRequest(boolean grant) {
        // PermissionUtils starts its request screen from the application, so the intent is taken
        // from the application's shadow and used to build that activity.
        UtilsTransActivity request = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        // Only fine location may be asked for, and nothing else.
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, asked);
        if (grant) {
            // The shadow grant is made before the result is delivered, so any permission check
            // during the callback sees the new state.
            shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        }
        // The result uses the request code of the last request, with one grant or deny result for
        // the one permission asked.
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, asked,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
    }
}
