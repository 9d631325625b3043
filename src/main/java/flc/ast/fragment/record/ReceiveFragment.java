/*
 * Shows three child list fragments for pictures, videos and contacts in a ViewPager joined to a
 * TabLayout whose tabs use a custom view. initView builds the child fragments and reads the
 * titles, and initData reads both to wire up the pager and tabs, so it relies on initView having
 * run first. A selected tab is drawn at full alpha with its selector image shown; an unselected
 * one is at half alpha with the selector hidden. refreshData passes a refresh on to all three
 * children.
 */
package flc.ast.fragment.record;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.databinding.FragmentReceiveBinding;

import flc.ast.fragment.record.classify.ContactFragment;
import flc.ast.fragment.record.classify.PicFragment;
import flc.ast.fragment.record.classify.VideoFragment;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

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
        // The limit equals the page count, so all three child fragments stay created beside the
        // current page.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(receivePagerAdapter);
        // setupWithViewPager rebuilds the tabs from getPageTitle, so the custom views must be set
        // after this call, as the loop below does.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                //这里利用自定义方法去设置，在每次选中时有滑动线的看起来
                tab.setCustomView(getTabView(i));
            }
        }
        // Tab 0 is styled by hand because it was selected during setupWithViewPager, before the
        // listener below existed, so onTabSelected never ran for it.
        View view = mDataBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tabTitle = view.findViewById(R.id.tvTabTitle);
        tabTitle.setAlpha(1f);
        ImageView tabSelector = view.findViewById(R.id.ivTabSelector);
        tabSelector.setVisibility(View.VISIBLE);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View view1 = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tabTitle = view1.findViewById(R.id.tvTabTitle);
                tabTitle.setAlpha(1f);
                ImageView tabSelector = view1.findViewById(R.id.ivTabSelector);
                tabSelector.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected look; getTabView set only the selector to INVISIBLE, so
                // half alpha first appears here.
                View view1 = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tabTitle = view1.findViewById(R.id.tvTabTitle);
                tabTitle.setAlpha(0.5f);
                ImageView tabSelector = view1.findViewById(R.id.ivTabSelector);
                tabSelector.setVisibility(View.INVISIBLE);
            }
        };
        // A new listener object is created on every call, so the already-added check of
        // addOnTabSelectedListener never matches one added before, and repeated initData calls
        // stack listeners.
        mDataBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    public class ReceivePagerAdapter extends FragmentPagerAdapter {
        public ReceivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView; FragmentPagerAdapter calls getItem only
            // when the FragmentManager holds no fragment for that position.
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


    private View getTabView(int position) {
        // Inflated without a parent; the TabLayout supplies the layout parameters when it becomes
        // the tab's custom view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tabTitle = view.findViewById(R.id.tvTabTitle);
        // mTitles is indexed by page position, so R.array.titles needs at least as many entries as
        // mFragmentList.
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
        mTitles = getResources().getStringArray(R.array.titles);
        // Insertion order fixes page positions: 0 pictures, 1 videos, 2 contacts, and the titles
        // array must follow the same order.
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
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
        // The children are created in initView, so this must not be called before initView has
        // run.
        mPicFragment.refreshData();
        mVideoFragment.refreshData();
        mContactFragment.refreshData();
    }
}
