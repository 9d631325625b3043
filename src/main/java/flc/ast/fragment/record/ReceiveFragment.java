package flc.ast.fragment.record;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import e.o.d.c0;
import e.o.d.x;

import app.databinding.FragmentReceiveBinding;

import flc.ast.fragment.record.classify.ContactFragment;
import flc.ast.fragment.record.classify.PicFragment;
import flc.ast.fragment.record.classify.VideoFragment;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Holds three tabs for received records: pictures, videos and contacts, each with custom tab
 * views.
 */
public class ReceiveFragment extends BaseNoModelFragment<FragmentReceiveBinding> {
    //联系人
    public ContactFragment mContactFragment;
    //图片
    public PicFragment mPicFragment;
    //视频
    public VideoFragment mVideoFragment;

    //fragment集合
    public List<Fragment> mFragmentList;
    //标题
    public String[] mTitles;

    @Override
    public void initData() {
        //tab样式
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ReceivePagerAdapter receivePagerAdapter = new ReceivePagerAdapter(getChildFragmentManager());
        // Keeps every page alive, so refreshData can reach all three child fragments.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(receivePagerAdapter);
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.g_2 tabAt = mDataBinding.tabLayout.g(i);
            if (tabAt != null) {
                //这里利用自定义方法去设置，在每次选中时有滑动线的看起来
                tabAt.e = getTabView(i);
                tabAt.b();
            }
        }
        // Tab 0 is shown as selected at the start, because the listener only reacts to later
        // changes.
        View view = mDataBinding.tabLayout.g(0).e;
        TextView tabTitle = view.findViewById(R.id.tvTabTitle);
        tabTitle.setAlpha(1f);
        ImageView tabSelector = view.findViewById(R.id.ivTabSelector);
        tabSelector.setVisibility(View.VISIBLE);
        TabLayout tabLayout = mDataBinding.tabLayout;
        TabLayout.d_2 tabSelectedListener = new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g_2 tab) {
            }

            @Override
            public void b(TabLayout.g_2 tab) {
                mDataBinding.viewPager.setCurrentItem(tab.d);
                View view1 = mDataBinding.tabLayout.g(tab.d).e;
                TextView tabTitle = view1.findViewById(R.id.tvTabTitle);
                tabTitle.setAlpha(1f);
                ImageView tabSelector = view1.findViewById(R.id.ivTabSelector);
                tabSelector.setVisibility(View.VISIBLE);
            }

            @Override
            public void c(TabLayout.g_2 tab) {
                View view1 = mDataBinding.tabLayout.g(tab.d).e;
                TextView tabTitle = view1.findViewById(R.id.tvTabTitle);
                tabTitle.setAlpha(0.5f);
                ImageView tabSelector = view1.findViewById(R.id.ivTabSelector);
                tabSelector.setVisibility(View.INVISIBLE);
            }
        };
        // A new listener object is created on every call, so this check never matches one added
        // before, and repeated initData calls stack listeners.
        if (!tabLayout.E.contains(tabSelectedListener)) {
            tabLayout.E.add(tabSelectedListener);
        }

    }

    public class ReceivePagerAdapter extends c0 {
        public ReceivePagerAdapter(x fm) {
            super(fm);
        }

        @Override
        public Fragment a(int position) {
            // Page order must match the order of the R.array.titles entries.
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


    /**
     * Every tab starts dimmed-free but with its selector hidden; the selection callbacks switch
     * alpha and selector visibility.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tabTitle = view.findViewById(R.id.tvTabTitle);
        tabTitle.setText(mTitles[position]);
        ImageView tvSelector = view.findViewById(R.id.ivTabSelector);
        tvSelector.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void initView() {
        mContactFragment = new ContactFragment();
        mPicFragment = new PicFragment();
        mVideoFragment = new VideoFragment();
        mFragmentList = new ArrayList<>();
        // The array needs at least as many entries as there are fragments, or getPageTitle and
        // getTabView go out of bounds.
        mTitles = getResources().getStringArray(R.array.titles);
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        // This order (pictures, videos, contacts) fixes the tab positions.
        mFragmentList.add(mContactFragment);

    }


    @Override
    public int onCreate() {
        return R.layout.fragment_receive;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Works only after initView has created the children.
        mPicFragment.refreshData();
        mVideoFragment.refreshData();
        mContactFragment.refreshData();
    }
}
