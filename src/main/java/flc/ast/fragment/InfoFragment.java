/*
 * Builds a device-information page with a battery number and bar, a storage ring, and a tabbed
 * pager holding one InfoTabFragment per entry of the info string array. initView loads the titles
 * and runs infoData, which reads storage statistics and registers a battery listener. initData
 * then builds the pages and tabs from those titles, so it relies on initView having run first.
 * Each battery update becomes state, health and plug texts that are stored on InfoTabFragment,
 * pushed to a found page and broadcast. The listener is re-registered on each show and removed
 * with the view.
 */
package flc.ast.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;

import app.databinding.StorageBindingBase;
import app.diagnostics.runtime.util.MemoryUtils;
import app.runtime.App;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.BatteryUtil;
import stark.common.basic.event.EventStatProxy;

public class InfoFragment extends BaseNoModelFragment<StorageBindingBase> {

    /**
     * Holds one InfoTabFragment per title, in title order; the pager adapter reads its pages and
     * its count from this list.
     */
    public List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Reassigned on each pass of the loop in initData, so after that loop it refers to the last
     * page only.
     */
    public InfoTabFragment mInfoTabFragment;
    public String[] mTitle;
    /**
     * Kept so the same instance can be unregistered on the next infoData call and in
     * onDestroyView; it is null before the first registration.
     */
    public BatteryUtil.OnBatteryStatusChangedListener mBatteryListener;

    @Override
    public int onCreate() {
        return R.layout.fragment_info;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.containerLayout);
        // Titles must be loaded here because initData sizes the page list and the tabs from this
        // array.
        mTitle = getResources().getStringArray(R.array.info);
        infoData();
    }

    /**
     * Runs on first view creation and again each time the fragment becomes visible, which
     * refreshes the storage figures and replaces the battery listener.
     */
    private void infoData() {
        // Until the first battery broadcast arrives, the number and the bar show
        // App.deviceSample.value truncated to an int; for example 83.9 shows as 83.
        mDataBinding.numberText.setText("" + (int) App.deviceSample.value);
        mDataBinding.progressBar.setProgress((int) App.deviceSample.value);
        MemoryUtils.getTotalMemory();
        ActivityManager am = (ActivityManager) App.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        String path = Environment.getDataDirectory().getAbsolutePath();
        long blockSize = 0;
        long totalBlocks = 0;
        // If the data path were empty, block size and count stay 0 and the total becomes 0 bytes.
        if (!TextUtils.isEmpty(path)) {
            StatFs statFs = new StatFs(path);
            blockSize = statFs.getBlockSizeLong();
            totalBlocks = statFs.getBlockCountLong();
        }
        // Total bytes are block count times block size: 15,625,000 blocks of 4096 bytes give
        // 64,000,000,000 bytes.
        long totalStorage = totalBlocks * blockSize;

        String path2 = Environment.getDataDirectory().getAbsolutePath();
        long blockSize2 = 0;
        long availableBlocks2 = 0;
        if (!TextUtils.isEmpty(path2)) {
            StatFs statFs2 = new StatFs(path2);
            blockSize2 = statFs2.getBlockSizeLong();
            availableBlocks2 = statFs2.getAvailableBlocksLong();
        }
        // Free space counts only the blocks available to apps, read from the same data directory.
        long availableStorage = availableBlocks2 * blockSize2;

        mDataBinding.totalStorageText.setText(ConvertUtils.byte2FitMemorySize(totalStorage));
        // The percentage is free space over total: 16 GB free of 64 GB gives 25.0, shown as 25.
        // With a total of 0 the division is 0/0, which is NaN, and Math.round turns it into 0.
        double percent = availableStorage * 1.0 / (totalStorage * 1.0) * 100;
        mDataBinding.useStorageText.setText(Math.round(percent) + "");
        mDataBinding.circleBar.setMaxNum(100.0f);
        mDataBinding.circleBar.setProgressNum(Math.round(percent), 1000);

        // Each (re)show replaces the listener of the last one.
        BatteryUtil.unregisterBatteryStateChangedListener(mContext, mBatteryListener);
        // The anonymous listener is stored in mBatteryListener within the same expression, so the
        // next call can remove exactly this instance.
        BatteryUtil.registerBatteryStateChangedListener(mContext, mBatteryListener = new BatteryUtil.OnBatteryStatusChangedListener() {
            @Override
            public void onBatteryStatusChanged(BatteryUtil.BatteryInfo batteryInfo) {
                String chargeState = "";
                // Charging and full show the charge icon, and discharging hides it; not-charging
                // and unknown leave its visibility as it was.
                switch (batteryInfo.getStatus()) {
                    case BatteryManager.BATTERY_STATUS_CHARGING: // 充电中
                        chargeState = getString(R.string.charge_ing);
                        mDataBinding.chargeIcon.setVisibility(View.VISIBLE);
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING: // 放电中
                        chargeState = getString(R.string.dis_charge);
                        mDataBinding.chargeIcon.setVisibility(View.GONE);
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING: // 未充电
                        chargeState = getString(R.string.not_charge);
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL: // 充满电
                        chargeState = getString(R.string.charge_full);
                        mDataBinding.chargeIcon.setVisibility(View.VISIBLE);
                        break;
                    case BatteryManager.BATTERY_STATUS_UNKNOWN: // 未知状态
                        chargeState = getString(R.string.unkonwn_state);
                        break;
                }
                String chargeHealth = "";
                // BATTERY_HEALTH_UNKNOWN leaves the text empty, while any health value not listed
                // here gets the generic error text; placing default above that case does not
                // change which case matches.
                switch (batteryInfo.getHealth()) {
                    case BatteryManager.BATTERY_HEALTH_COLD:
                        chargeHealth = getString(R.string.battery_cold);
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        chargeHealth = getString(R.string.battery_dead);
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        chargeHealth = getString(R.string.battery_good);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        chargeHealth = getString(R.string.battery_heat);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        chargeHealth = getString(R.string.battery_voltage_high);
                        break;
                    default:
                        chargeHealth = getString(R.string.battery_unknow_error);
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        break;
                }
                String chargeType = "";
                // Unplugged, or any other plug value, shows the generic other text.
                switch (batteryInfo.getPlugged()) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        chargeType = getString(R.string.plugged_ac);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        chargeType = getString(R.string.plugged_usb);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                        chargeType = getString(R.string.plugged_wireless);
                        break;
                    default:
                        chargeType = getString(R.string.plugged_other);
                }

                int level = batteryInfo.getLevel();
                int scale = batteryInfo.getScale();
                // Integer math gives a whole percentage of the scale: level 150 of scale 200 gives
                // 15000 / 200 = 75.
                mDataBinding.numberText.setText("" + (level * 100 / scale));
                // The bar follows the same level; App.deviceSample is only read when the page is
                // (re)shown, before App's receiver has seen this broadcast.
                mDataBinding.progressBar.setProgress(level * 100 / scale);

                // These are stored statically, so the texts stay on InfoTabFragment apart from any
                // single page instance.
                InfoTabFragment.sChargeState = chargeState;
                InfoTabFragment.sChargeHealth = chargeHealth;
                InfoTabFragment.sChargeType = chargeType;

                // The page is looked up by tag in the child fragment manager; when no fragment
                // carries this tag, only the static fields and the broadcast carry the update.
                InfoTabFragment infoTabFragment = (InfoTabFragment) getChildFragmentManager().findFragmentByTag("InfoTabFragment");
                if (infoTabFragment != null) {
                    infoTabFragment.getBatteryData(chargeState, chargeHealth, chargeType);
                }
                // Sends the three texts under the keys state, health and way, with recharge set to
                // the string 1, for receivers registered for this action.
                Intent intent = new Intent("sample.broadcast.recharge");
                intent.putExtra("recharge", "1");
                intent.putExtra("state", chargeState);
                intent.putExtra("health", chargeHealth);
                intent.putExtra("way", chargeType);
                getContext().sendBroadcast(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Pages are built before the adapter is set so the list is complete. The tabs added in the
        // next loop are replaced by the pager's own tabs when setupWithViewPager runs below.
        for (int i = 0; i < mTitle.length; i++) {
            mInfoTabFragment = InfoTabFragment.newInstance(mTitle[i]);
            mFragmentList.add(mInfoTabFragment);
        }

        for (int i = 0; i < mTitle.length; i++) {
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setText(mTitle[i]));
        }

        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mDataBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        mDataBinding.tabLayout.setFocusableInTouchMode(false);
        // A limit equal to the page count keeps every page alive once it is created, so switching
        // tabs does not rebuild pages.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        InfoPagerAdapter adapter = new InfoPagerAdapter(getChildFragmentManager());
        mDataBinding.viewPager.setAdapter(adapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);

        // Custom views are set after setupWithViewPager because it recreates the tabs, which would
        // drop any views attached earlier.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }

        // The first tab is styled as selected here because it is already selected before the
        // listener below is added, so onTabSelected never fires for it. This needs at least one
        // title, since getTabAt(0) returns null for an empty array.
        TextView zero = mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(stark.common.api.R.id.tvTitle);
        zero.setBackgroundResource(R.drawable.aasel);
        zero.setTextColor(Color.parseColor("#ffffff"));

        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected and unselected tabs switch between the aasel and aaunsel backgrounds
                // and between white and grey text; both handlers depend on the custom views set
                // above.
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                TextView details = tab.getCustomView().findViewById(stark.common.api.R.id.tvTitle);
                details.setBackgroundResource(R.drawable.aasel);
                details.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView details = tab.getCustomView().findViewById(stark.common.api.R.id.tvTitle);
                details.setBackgroundResource(R.drawable.aaunsel);
                details.setTextColor(Color.parseColor("#BCBCBC"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private View getTabView(int position) {
        // Inflated with a null parent, so the view gets its parent only when TabLayout attaches
        // it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab, null);
        TextView mTvTitle = view.findViewById(stark.common.api.R.id.tvTitle);
        if (mTitle != null) {
            mTvTitle.setText(mTitle[position]);
        }
        return view;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener registered by the latest infoData call, so battery updates stop
        // touching a destroyed binding.
        BatteryUtil.unregisterBatteryStateChangedListener(mContext, mBatteryListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only showing triggers a refresh; hiding leaves the battery listener registered.
        if (!hidden) {
            infoData();
        }
    }

    public class InfoPagerAdapter extends FragmentPagerAdapter {
        public InfoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns the page fragment at the given position
        @Override
        public Fragment getItem(int position) {
            // Positions come from the pager and are expected to lie between 0 and getCount minus
            // one.
            return mFragmentList == null ? null : mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList == null ? 0 : mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle == null ? "" : mTitle[position];
        }
    }
}
