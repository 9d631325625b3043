package flc.ast.fragment.splash;

import android.view.View;

import app.databinding.NextBinding;

import flc.ast.activity.IntroActivity;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * First intro page. Its next button moves the intro pager on to the second page.
 */
public class SplashOneFragment extends BaseNoModelFragment<NextBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_splash_one;
    }

    @Override
    public void initView() {
        mDataBinding.ivNext.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // getActivity() is cast here, so this page only works inside IntroActivity.
        if (v.getId() == R.id.ivNext) {
            ((IntroActivity) getActivity()).oneClickTwo();
        }
    }
}
