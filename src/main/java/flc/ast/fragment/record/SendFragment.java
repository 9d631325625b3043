/*
 * Hosts the send side's picture, video and contact list fragments in a ViewPager with custom tabs,
 * and opens SendActivity when the ivToSend view is clicked. initView creates the children and
 * reads R.array.titles, and initData then builds the pager adapter, replaces each tab's view with
 * layout_tab and attaches a listener that switches the selected and unselected styling.
 * refreshData asks each child to reload.
 */
package flc.ast.fragment.record;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import app.databinding.FragmentSendBinding;

import flc.ast.activity.SendActivity;
import flc.ast.fragment.record.classify.ContactFragment;
import flc.ast.fragment.record.classify.PicFragment;
import flc.ast.fragment.record.classify.VideoFragment;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class SendFragment extends BaseNoModelFragment<FragmentSendBinding> {
    //联系人
    public ContactFragment mContactFragment;
    //图片
    public PicFragment mPicFragment;
    //视频
    public VideoFragment mVideoFragment;

    /**
     * Holds the pager pages in position order; getItem and getCount read it directly.
     */
    public List<Fragment> mFragmentList;
    /**
     * Tab and page titles indexed by page position.
     */
    public String[] mTitles;

    @Override
    public void initData() {
        //tab样式
        mDataBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        SendPagerAdapter sendPagerAdapter = new SendPagerAdapter(getChildFragmentManager());
        // Setting the limit to the page count keeps every child fragment created while this
        // fragment is shown.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(sendPagerAdapter);
        // Tabs are recreated here from the adapter's titles, which is why the custom views are
        // assigned in the loop afterwards.
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        for (int i = 0; i < mDataBinding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mDataBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                //这里利用自定义方法去设置，在每次选中时有滑动线的看起来
                tab.setCustomView(getTabView(i));
            }
        }
        // The first tab is already selected when the listener is added, so its selected look is
        // applied here instead of in onTabSelected.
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
                // Selection from a tap or a swipe both end here; the alpha and selector then show
                // which page is current.
                mDataBinding.viewPager.setCurrentItem(tab.getPosition());
                View view1 = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tabTitle = view1.findViewById(R.id.tvTabTitle);
                tabTitle.setAlpha(1f);
                ImageView tabSelector = view1.findViewById(R.id.ivTabSelector);
                tabSelector.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Dims the title to 0.5 and hides the selector for the tab that lost selection.
                View view1 = mDataBinding.tabLayout.getTabAt(tab.getPosition()).getCustomView();
                TextView tabTitle = view1.findViewById(R.id.tvTabTitle);
                tabTitle.setAlpha(0.5f);
                ImageView tabSelector = view1.findViewById(R.id.ivTabSelector);
                tabSelector.setVisibility(View.INVISIBLE);
            }
        };
        // The listener is a fresh instance each time, so the already-added check of
        // addOnTabSelectedListener does not stop a second copy when initData runs again.
        mDataBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

    }

    public class SendPagerAdapter extends FragmentPagerAdapter {

        public SendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the prebuilt children; FragmentPagerAdapter asks for a position only when
            // the FragmentManager has no fragment stored for it.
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
        // No parent is passed; the tab supplies the layout parameters once the view is set as its
        // custom view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView tabTitle = view.findViewById(R.id.tvTabTitle);
        tabTitle.setText(mTitles[position]);
        ImageView tvSelector = view.findViewById(R.id.ivTabSelector);
        // Every tab starts with its selector hidden, and initData then shows it for tab 0.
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
        // Page order is pictures, videos, contacts, and it must match the order of R.array.titles.
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mContactFragment);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 200 from SendActivity reach here, but only the superclass
        // handles them.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the ivToSend view starts SendActivity; clicks on other views do nothing here.
        if (v.getId() == R.id.ivToSend) {
            Intent intent = new Intent(mContext, SendActivity.class);
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_send;
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Relies on initView having created all three children, otherwise these fields are null.
        mPicFragment.refreshData();
        mVideoFragment.refreshData();
        mContactFragment.refreshData();
    }
}
