/*
 * Lets the user pick pictures, videos and contacts on three tabbed pages and send the pick to
 * another device. The three fragments live in mFragmentList and are shown through
 * SendPagerAdapter. mType follows the visible tab so that the single select-all icon acts on the
 * right fragment, while refreshSelectAll and refreshBottomData are public entry points for keeping
 * the icon and the count in step. The selection itself is held in Registry.getInstance().items:
 * startQr turns it into Transferables for TransferableSendManager before opening GetQrActivity,
 * and onDestroy empties it. Sending needs fine location, plus a write-settings grant on API 23 to
 * 25, and denials can lead through system settings via request code 200.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PermissionUtils.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import app.util.ClickGuard;
import app.bean.FileBean;
import app.databinding.MainPagerBindingBase;
import app.registry.Registry;

import flc.ast.BaseAc;
import flc.ast.fragment.send.ContactsFragment;
import flc.ast.fragment.send.PictureFragment;
import flc.ast.fragment.send.VideoFragment;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.DialogUtil;

public class SendActivity extends BaseAc<MainPagerBindingBase> {

    /**
     * Page order here fixes tab order: pictures, videos, contacts at positions 0, 1 and 2, which
     * mType and mTitles both rely on.
     */
    public List<Fragment> mFragmentList;
    public PictureFragment mPictureFragment;
    public VideoFragment mVideoFragment;
    public ContactsFragment mContactsFragment;
    /**
     * Active tab as 1, 2 or 3, matching tab positions 0, 1 and 2. The same codes appear in
     * FileBean.type and the selectorType values.
     */
    public Integer mType = 1;

    /**
     * Tab titles from R.array.titles, indexed by page position in both the adapter and getTabView,
     * so the array needs at least three entries.
     */
    public String[] mTitles;

    /**
     * True means the next select-all click on that tab selects everything. Each tab keeps its own
     * flag, so switching tabs does not lose a tab's toggle state.
     */
    public Boolean mClickPicAll = true;
    public Boolean mClickVideoAll = true;
    public Boolean mClickContactAll = true;

    /**
     * Static and boxed: initData unboxes it, so it has to be assigned before this activity reaches
     * initData.
     */
    public static Boolean sHasPermission;

    /**
     * Sum of the selected items' size fields, filled by getSendFileSize and handed to
     * GetQrActivity.
     */
    public long totalSize;
    /**
     * Estimate derived from totalSize in getSendFileSize; it is zero only when totalSize is zero.
     */
    public long spendTime;

    @Override
    public int onCreate() {
        return R.layout.activity_send;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);

        mFragmentList = new ArrayList<>();
        mPictureFragment = new PictureFragment();
        mVideoFragment = new VideoFragment();
        mContactsFragment = new ContactsFragment();
        mTitles = getResources().getStringArray(R.array.titles);

        mFragmentList.add(mPictureFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactsFragment);

        // Back is handled in onClick, and every other click goes to the base class; the select-all
        // and confirm ids are handled in onClickCallback.
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.selectAllIcon.setOnClickListener(this);
        mDataBinding.confirmTransferText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // All three fragments get the same flag, and the content area stays hidden without access;
        // onActivityResult later turns both on after a grant.
        if (sHasPermission) {
            mDataBinding.contentLayout.setVisibility(View.VISIBLE);
            mPictureFragment.mHasPermission = true;
            mVideoFragment.mHasPermission = true;
            mContactsFragment.mHasPermission = true;
        } else {
            mDataBinding.contentLayout.setVisibility(View.GONE);
            mPictureFragment.mHasPermission = false;
            mVideoFragment.mHasPermission = false;
            mContactsFragment.mHasPermission = false;
        }
        // Built last, so the adapter sees the list that initView filled.
        initViewpager();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                // Everything except back is left to the base class.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // One icon serves all tabs: mType picks the fragment, and that tab's flag decides
            // whether this click selects or clears all. The flag then flips and the icon swaps
            // between its two images.
            case R.id.ivSelectAll:
                switch (mType) {
                    case 1:
                        if (mClickPicAll) {
                            mPictureFragment.selectPictureSelectAll(true);
                            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqxqx);
                            mClickPicAll = false;
                        } else {
                            mPictureFragment.selectPictureSelectAll(false);
                            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqx);
                            mClickPicAll = true;
                        }
                        break;
                    case 2:
                        if (mClickVideoAll) {
                            mVideoFragment.selectVideoSelectAll(true);
                            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqxqx);
                            mClickVideoAll = false;
                        } else {
                            mVideoFragment.selectVideoSelectAll(false);
                            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqx);
                            mClickVideoAll = true;
                        }
                        break;
                    case 3:
                        if (mClickContactAll) {
                            mContactsFragment.selectMailListSelectAll(true);
                            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqxqx);
                            mClickContactAll = false;
                        } else {
                            mContactsFragment.selectMailListSelectAll(false);
                            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqx);
                            mClickContactAll = true;
                        }
                        break;
                }
                break;
            case R.id.tvConfirmTransfer:
                // From API 23 up to, but not including, API 26 the write-settings grant is asked
                // for first, and startQr runs only once it is given; other versions go straight to
                // startQr.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    PermissionUtils.requestWriteSettings(new SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startQr();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(R.string.permission_no_granted);
                        }
                    });
                } else {
                    startQr();
                }
                break;
        }
    }

    /**
     * Hands out the fragments already built in initView, so the page count and titles follow
     * mFragmentList and mTitles.
     */
    public class SendPagerAdapter extends FragmentPagerAdapter {

        public SendPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    private void initViewpager() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        SendPagerAdapter sendPagerAdapter = new SendPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps all three pages alive, so a page that is not
        // visible is not torn down when the user switches tabs.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(sendPagerAdapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        // Each tab gets a custom view whose indicator starts hidden; the selected tab is shown by
        // title alpha and indicator visibility.
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The listener is added only after setup, so the first tab's initial selection never
        // reaches onTabSelected and is highlighted here by hand.
        View mView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvTabTitle = mView.findViewById(R.id.tvTabTitle);
        tvTabTitle.setAlpha(1);
        ImageView ivTabSelector = mView.findViewById(R.id.ivTabSelector);
        ivTabSelector.setVisibility(View.VISIBLE);

        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position p maps to mType p + 1. This must happen before any select-all click, so
                // that click reaches the fragment now shown.
                switch (tab.getPosition()) {
                    case 0:
                        mType = 1;
                        mPictureFragment.isSelectAll();
                        break;
                    case 1:
                        mType = 2;
                        mVideoFragment.isSelectAll();
                        break;
                    case 2:
                        mType = 3;
                        mContactsFragment.isSelectAll();
                        break;
                }
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View mView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tvTabTitle = mView.findViewById(R.id.tvTabTitle);
                tvTabTitle.setAlpha(1);
                ImageView ivTabSelector = mView.findViewById(R.id.ivTabSelector);
                ivTabSelector.setVisibility(View.VISIBLE);
            }

            // Dims the old tab's title to half alpha and hides its indicator, mirroring
            // onTabSelected.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View mView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tvTabTitle = mView.findViewById(R.id.tvTabTitle);
                tvTabTitle.setAlpha(0.5f);
                ImageView ivTabSelector = mView.findViewById(R.id.ivTabSelector);
                ivTabSelector.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Inflated with no parent, with its title taken from mTitles[position]. The indicator starts
     * hidden, and initViewpager or the tab listener reveals it.
     */
    private View getTabView(int position) {
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tvTabTitle = tabView.findViewById(R.id.tvTabTitle);
        tvTabTitle.setText(mTitles[position]);
        ImageView ivTabSelector = tabView.findViewById(R.id.ivTabSelector);
        ivTabSelector.setVisibility(View.INVISIBLE);
        return tabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The selection lives in the shared Registry, not in this activity, so it is emptied here
        // to keep an old pick from carrying into the next visit.
        Registry.getInstance().items.clear();
    }

    /**
     * Sending needs fine location: the payload is built and GetQrActivity launched only in
     * onGranted, and a denial offers a trip to system settings instead.
     */
    private void startQr() {
        PermissionUtils permissionHelper = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionHelper.callback(new SimpleCallback() {
            @Override
            public void onGranted() {
                // An empty selection stops here with a hint, so GetQrActivity is never opened with
                // nothing to send.
                if (Registry.getInstance().items.size() == 0) {
                    ToastUtils.showShort(R.string.transfer_hint);
                    return;
                }
                // Sizes are computed before they are copied into GetQrActivity's static fields
                // below.
                getSendFileSize();

                ArrayList<Transferable> array = new ArrayList<>();
                ArrayList<ContactInfo> contacts = new ArrayList<>();
                // The type code decides the payload: 1 and 2 become FileInfo as IMAGE or VIDEO.
                // For 3 the FileBean reuses path as the contact name and format as the phone
                // number. Other codes are skipped.
                for (FileBean item : Registry.getInstance().items) {
                    switch (item.type) {
                        case 1:
                            array.add(new FileInfo(item.path, item.title, FileType.IMAGE, item.size));
                            break;
                        case 2:
                            array.add(new FileInfo(item.path, item.title, FileType.VIDEO, item.size));
                            break;
                        case 3:
                            ContactInfo contact = new ContactInfo();
                            contact.setName(item.path);
                            contact.setPhone(item.format);
                            contacts.add(contact);
                            // All contacts go as one item, added with the first of them.
                            if (contacts.size() == 1) array.add(new TfContactInfo(contacts));
                            break;
                    }
                }
                TransferableSendManager.getInstance().setTransferables(array);
                // The list is handed to the send manager before the fast-click check, so a
                // repeated tap only skips the second launch.
                if (ClickGuard.isFastClick()) return;
                // Passed through static fields, so they must be set before startActivity.
                GetQrActivity.sTotalSize = totalSize;
                GetQrActivity.sSpendTime = spendTime;
                startActivity(new Intent(mContext, GetQrActivity.class));
            }

            @Override
            public void onDenied() {
                DialogUtil.asConfirm(mContext, getString(R.string.hint_text), getString(R.string.permission_transfer_hint),
                    getString(R.string.cancel_text), getString(R.string.go_to_permission),
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // False marks that this settings trip came from the location request,
                            // so onActivityResult asks for location again.
                            mStoragePermission = false;
                            goSet();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            ToastUtils.showShort(R.string.cancel_permission);
                        }
                    }, false);
            }
        });
        permissionHelper.request();
    }

    private void getSendFileSize() {
        // Reset first, since this runs on every send attempt.
        totalSize = 0;
        for (int j = 0; j < Registry.getInstance().items.size(); j++) {
            totalSize += Registry.getInstance().items.get(j).size;
        }
        // Rough transfer-time estimate from the total size, at least 1 when anything is selected
        spendTime = (long) (totalSize / (22.5 * 1024 * 1024));
        // That second case is raised to 1; only a total of 0 keeps an estimate of 0.
        if (spendTime == 0 && totalSize != 0) {
            spendTime = 1;
        }
    }

    /**
     * Shows the selection count in the confirm-transfer text, e.g. "<label>（3)".
     */
    public void refreshBottomData(Registry registry) {
        List<FileBean> items = registry.items;
        // Counts the list of the registry passed in, not Registry.getInstance(), so the number
        // shown matches whatever registry the caller supplies.
        mDataBinding.confirmTransferText.setText(getString(R.string.send_left_text) + "（" + items.size() + ")");
    }

    /**
     * Brings a tab's toggle flag and the icon in line with a selection change made elsewhere. When
     * everything is selected, the next click should clear, so the flag goes false and the icon
     * shows its selected image. The icon changes even when selectorType is not the visible tab or
     * is outside 1 to 3.
     */
    public void refreshSelectAll(boolean isSelected, int selectorType) {
        if (isSelected) {
            switch (selectorType) {
                case 1:
                    mClickPicAll = false;
                    break;
                case 2:
                    mClickVideoAll = false;
                    break;
                case 3:
                    mClickContactAll = false;
                    break;
            }
            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqxqx);
        } else {
            switch (selectorType) {
                case 1:
                    mClickPicAll = true;
                    break;
                case 2:
                    mClickVideoAll = true;

                    break;
                case 3:
                    mClickContactAll = true;
                    break;
            }
            mDataBinding.selectAllIcon.setImageResource(R.drawable.aaqx);
        }
    }

    /**
     * Chooses what onActivityResult asks for again after the settings screen returns: true for
     * storage and contacts, false for fine location.
     */
    public boolean mStoragePermission;

    /**
     * Opens the general settings screen with request code 200, which onActivityResult watches for.
     */
    public void goSet() {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes pass through untouched.
        if (requestCode == 200) {
            PermissionUtils permissionHelper;
            // A storage and contacts grant marks every fragment as allowed, calls refreshData on
            // each and shows the hidden content area, matching what initData does when
            // sHasPermission is true.
            if (mStoragePermission) {
                permissionHelper = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
                permissionHelper.callback(new SimpleCallback() {
                    @Override
                    public void onGranted() {
                        ToastUtils.showShort(R.string.get_permission_hint);
                        mPictureFragment.mHasPermission = true;
                        mVideoFragment.mHasPermission = true;
                        mContactsFragment.mHasPermission = true;
                        mPictureFragment.refreshData();
                        mVideoFragment.refreshData();
                        mContactsFragment.refreshData();
                        mDataBinding.contentLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.failure_get_permission);
                    }
                });
            } else {
                permissionHelper = PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION);
                permissionHelper.callback(new SimpleCallback() {
                    @Override
                    public void onGranted() {
                        ToastUtils.showShort(R.string.get_permission_hint);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.failure_get_permission);
                    }
                });
            }
            // A single request call serves whichever helper the branch built.
            permissionHelper.request();
        }
    }
}
