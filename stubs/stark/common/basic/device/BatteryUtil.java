package stark.common.basic.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's battery helper (stark basic library, not served): listens for
 * ACTION_BATTERY_CHANGED and hands the battery state from each such intent to a listener.
 */
public class BatteryUtil {

    private static final Map<OnBatteryStatusChangedListener, BroadcastReceiver> sReceivers = new HashMap<>();

    public interface OnBatteryStatusChangedListener {
        void onBatteryStatusChanged(BatteryInfo batteryInfo);
    }

    /**
     * Registers the listener on context; the sticky broadcast gives it the current state at once.
     */
    public static void registerBatteryStateChangedListener(Context context,
                                                           final OnBatteryStatusChangedListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()) && listener != null) {
                    listener.onBatteryStatusChanged(new BatteryInfo(intent));
                }
            }
        };
        sReceivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Unregisters a listener registered on context; a listener that is not registered is ignored.
     */
    public static void unregisterBatteryStateChangedListener(Context context, OnBatteryStatusChangedListener listener) {
        BroadcastReceiver receiver = sReceivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Battery state from an ACTION_BATTERY_CHANGED intent; values are BatteryManager's.
     */
    public static class BatteryInfo {
        private final int status;
        private final int health;
        private final int plugged;
        private final int level;
        private final int scale;

        public BatteryInfo(Intent intent) {
            status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        }

        public int getStatus() {
            return status;
        }

        public int getHealth() {
            return health;
        }

        public int getPlugged() {
            return plugged;
        }

        public int getLevel() {
            return level;
        }

        public int getScale() {
            return scale;
        }
    }
}
