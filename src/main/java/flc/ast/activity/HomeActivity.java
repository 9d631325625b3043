package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.MainTabBinding;

import flc.ast.BaseAc;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.InfoFragment;

import guan.dndaz.qloazc.R;

/**
 * Home screen that the intro leads to. The bottom bar swaps the home and info pages in
 * flFragment; the mine icon opens the feedback screen, which nothing else opens.
 */
public class HomeActivity extends BaseAc<MainTabBinding> {

    public HomeFragment mHomeFragment;
    public InfoFragment mInfoFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Both pages are made once and kept. showFragment needs these same instances to hide and
        // show them, and new ones would be added as extra pages.
        mHomeFragment = new HomeFragment();
        mInfoFragment = new InfoFragment();
        mDataBinding.homeIcon.setOnClickListener(this);
        mDataBinding.infoIcon.setOnClickListener(this);
        mDataBinding.mineIcon.setOnClickListener(this);
        // The home page is shown first.
        showFragment(mHomeFragment);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivHome:
                showFragment(mHomeFragment);
                break;
            case R.id.ivInfo:
                showFragment(mInfoFragment);
                break;
            case R.id.ivMine:
                // Feedback is a separate screen, so the current page stays as it is underneath.
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
        }
    }

    /**
     * Puts the page into flFragment.
     */
    private void showFragment(Fragment fragment) {
        // Each page is added once, then hidden and shown: InfoFragment refreshes in onHiddenChanged
        // and keeps its tabs and battery listener, which a replace would build again on a gone page.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.flFragment, fragment);
        }
        // Every other added page is hidden, so only the chosen one is visible.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page != fragment) {
                transaction.hide(page);
            }
        }
        // commitNow applies the change at once, so isAdded() is already true on the next switch
        // and the page is never added twice.
        transaction.show(fragment).commitNow();
    }
}
