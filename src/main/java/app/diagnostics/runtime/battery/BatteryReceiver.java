package app.diagnostics.runtime.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.runtime.App;

/**
 * Registered by App.registerBatteryReceiver for ACTION_BATTERY_CHANGED; keeps the battery
 * percentage in App.deviceSample.value, where the info screen reads it.
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras read as -1 when absent. Only the scale is checked before
        // App.deviceSample.value is overwritten.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level is out of scale (usually 100), e.g. 45 of 100 gives 45.0; without a scale the
        // sample keeps its last value.
        if (scale > 0) {
            App.deviceSample.value = level * 100.0 / scale;
        }
    }
}
