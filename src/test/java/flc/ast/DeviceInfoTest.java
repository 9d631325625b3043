/*
 * Drives HomeActivity through Robolectric and fakes the device: brand, model, data-partition
 * StatFs, memory info, and sticky battery-changed broadcasts. It then reads the InfoFragment's
 * header views and its three InfoTabFragment lists. Page 0 is the basic list, page 1 the battery
 * list and page 2 storage, each read through rows. A battery broadcast sent before openInfoTab
 * supplies the first values, and later ones update the open tab. The last test counts receivers
 * through the shadow application to check what the info page registers and that destroying the
 * activity removes it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.diagnostics.runtime.battery.BatteryReceiver;
import app.databinding.IconTextBindingBase;
import app.databinding.StorageBindingBase;
import flc.ast.activity.HomeActivity;
import flc.ast.fragment.InfoFragment;
import flc.ast.fragment.InfoTabFragment;
import guan.dndaz.qloazc.R;

/**
 * The info tab of the home screen: a battery-changed broadcast shows in the level number, the bar
 * and the battery list; the basic list names the device; the storage list has five figures.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A battery-changed intent as the system sends it (sticky). */
    private void battery(int level, int scale, int status, int health, int plugged) {
        // The broadcast is sticky, so a receiver registered later, when the info tab opens, is
        // handed this last intent at once. Idling afterwards delivers it to any receiver already
        // registered.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home screen with its info icon tapped, as a user reaches the info tab. */
    private InfoFragment openInfoTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click is handled on the main looper, so idling lets the switch to the info tab
        // finish before mInfoFragment is read.
        home.mDataBinding.infoIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.mInfoFragment;
    }

    /** The texts that the list of tab page `page` shows on screen. */
    private List<String> rows(InfoFragment info, int page) {
        RecyclerView list = ((InfoTabFragment) info.mFragmentList.get(page)).mDataBinding.recycleList;
        // A RecyclerView creates no child views until it is measured and laid out. The exact 720
        // by 2000 size leaves room for all the rows checked here.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row view is bound with IconTextBindingBase, and only its labelText is read.
            IconTextBindingBase row = DataBindingUtil.getBinding(list.getChildAt(i));
            texts.add(row.labelText.getText().toString());
        }
        return texts;
    }

    @Test
    public void infoTabShowsBatteryDeviceAndStorage() {
        // Brand and model become the first two basic rows.
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("Rocket 9");
        // The data directory gets 1000 blocks in total, 500 free and 250 available. With 4096-byte
        // blocks, the total and available figures are 1000 × 4096 and 250 × 4096 bytes.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 250);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 1 MiB of available memory, expected as the fifth storage figure.
        memory.availMem = 1L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        battery(45, 90, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD,
                BatteryManager.BATTERY_PLUGGED_USB);

        InfoFragment info = openInfoTab();
        StorageBindingBase screen = info.mDataBinding;
        // Level 45 on a scale of 90 gives 45 × 100 / 90 = 50 percent, shown as both the number and
        // the bar.
        assertEquals("50", screen.numberText.getText().toString());
        assertEquals(50, screen.progressBar.getProgress());
        assertEquals(View.VISIBLE, screen.chargeIcon.getVisibility());
        // Each storage field is the view of its id: the free percent shows in tvUseStorage.
        TextView use = screen.getRoot().findViewById(R.id.tvUseStorage);
        assertSame(use, screen.useStorageText);
        // 250 available blocks out of 1000 is 25 percent.
        assertEquals("25", use.getText().toString());
        // The battery list reads status, health and plug type, then two fixed lines; here that is
        // charging, good and USB.
        assertEquals(Arrays.asList(app.getString(R.string.charge_ing), app.getString(R.string.battery_good),
                app.getString(R.string.plugged_usb), app.getString(R.string.battery_name),
                app.getString(R.string.battery_capacity)), rows(info, 1));

        List<String> basic = rows(info, 0);
        assertEquals(5, basic.size());
        assertEquals("Acme", basic.get(0));
        assertEquals("Rocket 9", basic.get(1));
        // The fifth basic row is the Android release followed by the size_font string.
        assertEquals(Build.VERSION.RELEASE + app.getString(R.string.size_font), basic.get(4));

        List<String> storage = rows(info, 2);
        assertEquals(5, storage.size());
        assertEquals(ConvertUtils.byte2FitMemorySize(1000 * 4096L), storage.get(0));
        assertEquals(ConvertUtils.byte2FitMemorySize(250 * 4096L), storage.get(1));
        assertEquals(ConvertUtils.byte2FitMemorySize(1L << 20), storage.get(4));
        for (String figure : storage) {
            // Every storage figure must be a byte2FitMemorySize string: digits, a point, digits,
            // an optional unit letter, then B.
            assertTrue(figure, figure.matches("\\d+\\.\\d+[KMGT]?B"));
        }

        // A later change of the battery reaches the open tab.
        battery(30, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD,
                BatteryManager.BATTERY_PLUGGED_USB);
        // 30 of 100 is 30 percent, shown without reopening the tab.
        assertEquals("30", screen.numberText.getText().toString());
        assertEquals(30, screen.progressBar.getProgress());
    }

    @Test
    public void statusHealthAndPlugBranches() {
        battery(80, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD,
                BatteryManager.BATTERY_PLUGGED_AC);
        InfoFragment info = openInfoTab();
        View chargeImage = info.mDataBinding.chargeIcon;

        // Not charging leaves the charge image as it was; a health value not listed is an error.
        battery(80, 100, BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(View.VISIBLE, chargeImage.getVisibility());
        assertEquals(Arrays.asList(app.getString(R.string.not_charge),
                app.getString(R.string.battery_unknow_error), app.getString(R.string.plugged_ac)),
                rows(info, 1).subList(0, 3));

        // Discharging hides it; unknown health leaves the line empty; no plug is "other".
        battery(80, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_UNKNOWN, 0);
        assertEquals(View.GONE, chargeImage.getVisibility());
        assertEquals(Arrays.asList(app.getString(R.string.dis_charge), "", app.getString(R.string.plugged_other)),
                rows(info, 1).subList(0, 3));
    }

    @Test
    public void batteryChangeWhileHomeIsShownReachesTheInfoTabAgain() {
        battery(45, 90, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD,
                BatteryManager.BATTERY_PLUGGED_USB);
        InfoFragment info = openInfoTab();
        HomeActivity home = (HomeActivity) info.getActivity();
        home.mDataBinding.homeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        battery(30, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_HEALTH_GOOD, 0);
        home.mDataBinding.infoIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30", info.mDataBinding.numberText.getText().toString());
        assertEquals(app.getString(R.string.dis_charge), rows(info, 1).get(0));
    }

    /** Receivers the info page holds for action; App's own battery receivers aside. */
    private int receivers(String action) {
        int count = 0;
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent(action))) {
            if (!(receiver instanceof BatteryReceiver)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void infoPageHoldsOneBatteryListenerAndLetsGoWhenDestroyed() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        for (int i = 0; i < 2; i++) {
            home.mDataBinding.infoIcon.performClick();
            home.mDataBinding.homeIcon.performClick();
        }
        home.mDataBinding.infoIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, receivers(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(3, receivers("sample.broadcast.recharge"));

        controller.pause().stop().destroy();
        assertEquals(0, receivers(Intent.ACTION_BATTERY_CHANGED));
        assertEquals(0, receivers("sample.broadcast.recharge"));
        // Sent after destroy with no assertion following it, so the test fails only if delivering
        // it throws.
        battery(60, 100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_HEALTH_GOOD, 0);
    }
}
