package app.runtime;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;

import app.device.Sample;
import app.diagnostics.runtime.battery.BatteryReceiver;

/**
 * The application: keeps itself and the device sample in static fields that the screens read.
 */
public class App extends Application {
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

    /**
     * Sets the static application and an empty battery sample before any screen runs, and starts
     * utilcodex, whose own manifest (which would start it) is not merged.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        deviceSample = new Sample();
        Utils.init(this);
    }

}
