/*
 * Shows one of three lists of device facts in a RecyclerView, picked by the title argument: basic
 * hardware and OS data, battery data, or storage and RAM sizes. initView sets up the adapter and
 * registers broadcastReceiver, and initData rebuilds mInfoBeans for the chosen title. Battery
 * values arrive only through a broadcast and are kept in static fields that every instance shares,
 * so a battery tab created later starts from the last values received. onDestroyView unregisters
 * this fragment's receiver and, through the App.initialized flag, the application-wide battery
 * receiver that initView asks App to register.
 */
package flc.ast.fragment;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.InfoStyleAdapter;
import app.bean.IconItem;
import app.databinding.RecycleListBindingBase;
import app.device.DeviceInfo;
import app.diagnostics.runtime.util.MemoryUtils;
import app.runtime.App;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class InfoTabFragment extends BaseNoModelFragment<RecycleListBindingBase> {

    /**
     * Bundle key for the title; initData compares this title with string resources to decide which
     * list to build.
     */
    public static final String KEY = "title";

    //标题
    public String mTitle;
    //消息适配器
    public InfoStyleAdapter mInfoAdapter;
    //消息条目
    public List<IconItem> mInfoBeans;

    //电池状态
    public static String sChargeState;
    //电池健康状态
    public static String sChargeHealth;
    //电池充电方式
    public static String sChargeType;

    @Override
    public void initView() {
        // Expects the arguments set by newInstance, since getArguments() is dereferenced directly.
        mTitle = getArguments().getString(KEY);
        // Matched by the App.initialized check in onDestroyView, which unregisters
        // App.batteryReceiver.
        App.registerBatteryReceiver();
        mInfoBeans = new ArrayList<>();
        mDataBinding.recycleList.setLayoutManager(new LinearLayoutManager(mContext));
        mInfoAdapter = new InfoStyleAdapter();
        mDataBinding.recycleList.setAdapter(mInfoAdapter);
        // This fragment is the click listener, and its onItemClickCallback override only calls the
        // superclass.
        mInfoAdapter.setOnItemClickListener(this);

        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach broadcastReceiver, which reads the recharge,
        // state, health and way extras from them.
        filter.addAction("sample.broadcast.recharge");
        // Registered on each initView against mContext; onDestroyView unregisters it.
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void initData() {
        // Any title that equals neither basic_info nor battery_info falls through to the storage
        // list, so a third tab needs no resource check of its own.
        if (getString(R.string.basic_info).equals(mTitle)) {
            getBasicData();
        } else if (getString(R.string.battery_info).equals(mTitle)) {
            // These static fields stay null until the first qualifying broadcast arrives, so the
            // first three items can be built with null text.
            getBatteryData(sChargeState, sChargeHealth, sChargeType);
        } else {
            getStorageData();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_info_tab;
    }

    /**
     * Use this factory rather than the constructor, because initView reads the title back from the
     * arguments under KEY.
     */
    public static InfoTabFragment newInstance(String title) {
        InfoTabFragment fragment = new InfoTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClickCallback(adapter, view, position);
    }

    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any value other than "1" in the recharge extra is ignored, and no fields change.
            if ("1".equals(intent.getExtras().getString("recharge"))) {
                //充电状态
                sChargeState = intent.getExtras().getString("state");
                //充电健康状态
                sChargeHealth = intent.getExtras().getString("health");
                //充电方式
                sChargeType = intent.getExtras().getString("way");
                // Rebuilds this instance's own list, so a tab showing basic or storage data
                // rebuilds that data and not the battery list.
                initData();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContext.unregisterReceiver(broadcastReceiver);
        // The App.initialized flag keeps the shared receiver from being unregistered twice when
        // several tabs are destroyed.
        if (App.initialized) {
            App.getApplication().unregisterReceiver(App.batteryReceiver);
            App.initialized = false;
        }
    }

    /**
     * 添加基本数据
     */
    private void getBasicData() {
        // Cleared first so that each initData call replaces the five items instead of appending
        // five more.
        mInfoBeans.clear();
        DeviceInfo deviceInfo = new DeviceInfo();
        // Keeps at most the first three characters of the version, e.g. "8.1.0" gives "8.1" and
        // "13" stays "13".
        String osVersion = deviceInfo.osRelease.substring(0, Math.min(3, deviceInfo.osRelease.length()));
        mInfoBeans.add(new IconItem(R.drawable.aasbmc, deviceInfo.brand));
        mInfoBeans.add(new IconItem(R.drawable.aaxtbb, deviceInfo.model));
        mInfoBeans.add(new IconItem(R.drawable.aawlfbl, deviceInfo.screenResolution));
        mInfoBeans.add(new IconItem(R.drawable.aaxtgjh, deviceInfo.cpu));
        // The shortened version is shown followed by the size_font string.
        mInfoBeans.add(new IconItem(R.drawable.aasbcc, osVersion + getString(R.string.size_font)));
        mInfoAdapter.setList(mInfoBeans);
    }

    /**
     * 获取电池数据
     *
     * @param chargeState  充电状态
     * @param chargeHealth 充电健康状态
     * @param chargeType   充电方式
     */
    public void getBatteryData(String chargeState, String chargeHealth, String chargeType) {
        mInfoBeans.clear();
        mInfoBeans.add(new IconItem(R.drawable.aacdzt, chargeState));
        mInfoBeans.add(new IconItem(R.drawable.aadcjkzt, chargeHealth));
        mInfoBeans.add(new IconItem(R.drawable.aacdfs, chargeType));
        // The last two items are fixed resource strings and are not read from the device.
        mInfoBeans.add(new IconItem(R.drawable.aadclx, getString(R.string.battery_name)));
        mInfoBeans.add(new IconItem(R.drawable.aadcrl, getString(R.string.battery_capacity)));
        mInfoAdapter.setList(mInfoBeans);
    }

    //获取存储信息
    private void getStorageData() {
        mInfoBeans.clear();
        // Total RAM comes from MemoryUtils, while available RAM comes from
        // ActivityManager.MemoryInfo.availMem.
        long totalRam = MemoryUtils.getTotalMemory();
        ActivityManager activityManager = (ActivityManager) App.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availableRamL = memoryInfo.availMem;
        // Byte counts are turned into display strings by ConvertUtils.byte2FitMemorySize.
        String availableRam = ConvertUtils.byte2FitMemorySize(availableRamL);
        String path = Environment.getDataDirectory().getAbsolutePath();
        long totalBlockL = 0L;
        // If the path were empty, the total would stay 0 and be shown as a zero size.
        if (!TextUtils.isEmpty(path)) {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            long totalBlockCount = statFs.getBlockCountLong();
            // Bytes are block count times block size in long arithmetic, e.g. 1,000,000 blocks ×
            // 4,096 bytes = 4,096,000,000 bytes.
            totalBlockL = totalBlockCount * blockSize;

        }
        String totalBlock = ConvertUtils.byte2FitMemorySize(totalBlockL);
        String path1 = Environment.getDataDirectory().getAbsolutePath();
        String availableBlock;
        long availableBlockL = 0L;
        if (!TextUtils.isEmpty(path1)) {
            StatFs statFs = new StatFs(path1);
            long blockSize = statFs.getBlockSizeLong();
            // getAvailableBlocksLong counts only the blocks usable by apps, not all free blocks.
            long availableBlockCount = statFs.getAvailableBlocksLong();
            availableBlockL = availableBlockCount * blockSize;

        }
        availableBlock = ConvertUtils.byte2FitMemorySize(availableBlockL);
        // Used RAM is total minus available, e.g. 8,000,000,000 − 3,000,000,000 = 5,000,000,000
        // bytes.
        long usedRam = totalRam - availableRamL;
        String usedRamStr = ConvertUtils.byte2FitMemorySize(usedRam);
        // Items are added in display order: storage total, storage available, RAM total, RAM used,
        // RAM available.
        mInfoBeans.add(new IconItem(R.drawable.aancdx, totalBlock));
        mInfoBeans.add(new IconItem(R.drawable.aasyjs, availableBlock));
        mInfoBeans.add(new IconItem(R.drawable.aahync, ConvertUtils.byte2FitMemorySize(totalRam)));
        mInfoBeans.add(new IconItem(R.drawable.aabhync, usedRamStr));
        mInfoBeans.add(new IconItem(R.drawable.aaldnc, availableRam));
        mInfoAdapter.setList(mInfoBeans);
    }
}
