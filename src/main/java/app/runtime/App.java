package app.runtime;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import app.device.Sample;
import app.diagnostics.runtime.battery.BatteryReceiver;

public class App {
    /**
     * Holds the Application object, which lives as long as the process, so the static-field lint
     * warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    public static BatteryReceiver batteryReceiver;

    public static boolean initialized = false;

    /**
     * Throws NullPointerException until application has been assigned. Nothing here looks it up.
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        if (application == null) {
            throw new NullPointerException("reflect failed.");
        }
        return application;
    }

    public static void registerBatteryReceiver() {
        batteryReceiver = new BatteryReceiver();
        // 注册
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        App.getApplication().registerReceiver(batteryReceiver, intentFilter);
        // Set only after registration returns, so a throwing register call leaves it false.
        initialized = true;
    }

    public static Sample deviceSample;

}
