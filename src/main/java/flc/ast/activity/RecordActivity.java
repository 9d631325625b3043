/*
 * Shows received items in three tabs (pictures, videos, contacts), each backed by its own fragment
 * in a ViewPager. Before the fragments are attached, initView copies the static sHasReceive flag
 * into each one. initData loads the stored contact list and the MediaLoader picture and video
 * lists, and sets a has-data flag for each. The clear dialog uses those lists to delete files and
 * the contact key, then reloads and refreshes every tab. The back button returns RESULT_OK, which
 * ReceiveActivity uses to close itself too.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import app.bean.FileBean;
import app.databinding.TabPagerBindingBase;

import flc.ast.BaseAc;
import flc.ast.dialog.ClearReceiveDialog;
import flc.ast.fragment.record.classify.ContactFragment;
import flc.ast.fragment.record.classify.PicFragment;
import flc.ast.fragment.record.classify.VideoFragment;

import guan.dndaz.qloazc.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.ImgBean;
import stark.common.basic.media.bean.VideoBean;

public class RecordActivity extends BaseAc<TabPagerBindingBase> {

    /**
     * Order must match R.array.titles: pictures, videos, contacts.
     */
    public List<Fragment> mFragmentList;
    public ContactFragment mContactFragment;

    public PicFragment mPicFragment;
    public VideoFragment mVideoFragment;

    public ClearReceiveDialog mClearReceiveDialog;

    public String[] mTitles;

    /**
     * Read only in initView, so it must be set before this screen is created.
     */
    public static boolean sHasReceive = false;

    /**
     * Each has-data flag is recomputed by initData and tested together by the clear click.
     */
    public boolean mHasReceiveContactData;
    public List<ImgBean> mReceivePicBeans;
    public boolean mHasReceivePicData;
    public List<VideoBean> mReceiveVideoBeans;
    public boolean mHasReceiveVideoData;

    @Override
    public int onCreate() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mContactFragment = new ContactFragment();
        mPicFragment = new PicFragment();
        mVideoFragment = new VideoFragment();
        // Set on the new fragments before the adapter attaches them, so each sees the flag from
        // its first lifecycle call.
        mPicFragment.mHasReceive = sHasReceive;
        mVideoFragment.mHasReceive=sHasReceive;
        mContactFragment.mHasReceive = sHasReceive;
        mFragmentList = new ArrayList<>();
        mClearReceiveDialog = new ClearReceiveDialog(this);
        mClearReceiveDialog.setListener(new ClearReceiveDialog.ClearReceiveDialogListener() {
            @Override
            public void clearContactsRecord() {
                // Reloads the received lists first, so files that arrived after initData are
                // cleared too.
                initData();
                // The flags guard against null lists, which initData leaves as they came from
                // MediaLoader.
                if (mHasReceivePicData) {
                    for (ImgBean imgBean : mReceivePicBeans) {
                        // A picture is known by its uri string (file://...); its path is deleted.
                        FileUtils.delete(Uri.parse(imgBean.getUri()).getPath());
                    }
                }
                if (mHasReceiveVideoData) {
                    for (VideoBean videoBean : mReceiveVideoBeans) {
                        FileUtils.delete(videoBean.getPath());
                    }
                }
                // Removing the key empties the contact list that both this screen and
                // ReceiveActivity read.
                SPUtils.getInstance().remove("contact");
                // Recomputes the has-data flags, shows the now empty tabs and closes the dialog.
                initData();
                mPicFragment.refreshData();
                mVideoFragment.refreshData();
                mContactFragment.refreshData();
                mClearReceiveDialog.dismiss();
            }
        });
        // Indexed by tab position in getTabView and getPageTitle, so the array needs at least
        // three entries.
        mTitles = getResources().getStringArray(R.array.titles);
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactFragment);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.clearText.setOnClickListener(this);
        initViewpager();
    }

    private void initViewpager() {
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        RecordPagerAdapter pagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        // A limit equal to the tab count keeps all three fragments alive; refreshData can then
        // update each one after a clear.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page; the loop then replaces each tab's
        // view with a custom one.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Tab 0 is already selected before the listener below is added, so its selected look is
        // set here by hand.
        View tabView = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        tabView.findViewById(R.id.tvTabTitle).setAlpha(1.0f);
        tabView.findViewById(R.id.ivTabSelector).setVisibility(View.VISIBLE);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager on the tapped tab, then shows that tab's full-opacity title and
                // selector mark.
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                tabView.findViewById(R.id.tvTabTitle).setAlpha(1.0f);
                tabView.findViewById(R.id.ivTabSelector).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                // Unselected tabs dim their title to half opacity and hide the selector mark,
                // undoing onTabSelected.
                tabView.findViewById(R.id.tvTabTitle).setAlpha(0.5f);
                tabView.findViewById(R.id.ivTabSelector).setVisibility(View.INVISIBLE);
            }
        };
        // addOnTabSelectedListener skips a listener instance that is already added, so it is
        // never added twice.
        mDataBinding.tabLayout.addOnTabSelectedListener(tabListener);
    }

    private View getTabView(int position) {
        // Inflated without a parent; the TabLayout supplies one when the view is set as a custom
        // view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        ((TextView) view.findViewById(R.id.tvTabTitle)).setText(mTitles[position]);
        // Tabs start unselected; initViewpager highlights tab 0 afterwards.
        view.findViewById(R.id.ivTabSelector).setVisibility(View.INVISIBLE);
        return view;
    }

    public class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

    @Override
    public void initData() {
        // The list is parsed only to test whether it is non-empty; its elements are never read
        // here.
        Type contactListType = new TypeToken<List<FileBean>>() {
        }.getType();
        List<FileBean> storedContacts = GsonUtils.fromJson(SPUtils.getInstance().getString("contact"), contactListType);
        // A missing key, a null parse result and an empty list all leave the flag false.
        if (storedContacts != null && storedContacts.size() != 0) {
            mHasReceiveContactData = true;
        } else {
            mHasReceiveContactData = false;
        }
        // The result is kept as well as tested, because clearing needs the items to delete.
        mReceivePicBeans = MediaLoader.loadImageLimitByPath(true);
        if (mReceivePicBeans != null && mReceivePicBeans.size() != 0) {
            mHasReceivePicData = true;
        } else {
            mHasReceivePicData = false;
        }
        mReceiveVideoBeans = MediaLoader.loadVideoLimitByPath(true);
        if (mReceiveVideoBeans != null && mReceiveVideoBeans.size() != 0) {
            mHasReceiveVideoData = true;
        } else {
            mHasReceiveVideoData = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            // RESULT_OK makes ReceiveActivity close as well once this screen finishes.
            setResult(RESULT_OK);
            onBackPressed();
        } else if (id == R.id.tvClear) {
            // Uses the flags from the last initData call; with no data, a toast is shown instead
            // of the dialog.
            if (mHasReceivePicData || mHasReceiveVideoData || mHasReceiveContactData) {
                mClearReceiveDialog.show();
            } else {
                ToastUtils.showShort(getString(R.string.no_data_modify));
            }
        } else {
            super.onClick(v);
        }
    }
}
