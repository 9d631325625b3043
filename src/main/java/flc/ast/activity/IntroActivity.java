/*
 * Shows a three-page introduction in a ViewPager, one fragment per page. initView builds the
 * fragment list before initViewPager sets the adapter, because the adapter reads that list for its
 * items and count. Two page-change listeners request a fresh layout of the pager, one on page
 * selection and one on every scroll step. oneClickTwo and twoClickThree move the pager forward by
 * index.
 */
package flc.ast.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.SplashBinding;

import flc.ast.BaseAc;
import flc.ast.fragment.splash.SplashOneFragment;
import flc.ast.fragment.splash.SplashThreeFragment;
import flc.ast.fragment.splash.SplashTwoFragment;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseAc<SplashBinding> {

    public SplashOneFragment mOneFragment;
    public SplashTwoFragment mTwoFragment;
    public SplashThreeFragment mThreeFragment;
    /**
     * Fixed order: page 0 is the first splash page, then the second, then the third; the adapter
     * and the page indices below depend on it.
     */
    public List<Fragment> mFragmentList;

    @Override
    public int onCreate() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        mOneFragment = new SplashOneFragment();
        mTwoFragment = new SplashTwoFragment();
        mThreeFragment = new SplashThreeFragment();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mOneFragment);
        mFragmentList.add(mTwoFragment);
        mFragmentList.add(mThreeFragment);
        initViewPager();
    }

    public void initViewPager() {
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks for a new measure and layout pass each time a different page becomes
                // current.
                mDataBinding.viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps all three fragments alive, so swiping back never
        // recreates one.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragmentList.size());
        mDataBinding.viewPager.setAdapter(pagerAdapter);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll frame, so the layout is re-requested continuously while a
                // swipe is in progress.
                mDataBinding.viewPager.requestLayout();

            }
        });
    }

    /**
     * Returns the same fragment instances held in mFragmentList instead of creating new ones per
     * position.
     */
    public class IntroPagerAdapter extends FragmentPagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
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
            // Pages have no titles.
            return "";
        }

    }

    @Override
    public void initData() {

    }

    public void oneClickTwo() {
        // Index 1 is the second page in mFragmentList.
        mDataBinding.viewPager.setCurrentItem(1);
    }

    public void twoClickThree() {
        // Index 2 is the last page.
        mDataBinding.viewPager.setCurrentItem(2);
    }

}
