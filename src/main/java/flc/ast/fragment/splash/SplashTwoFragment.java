package flc.ast.fragment.splash;

import android.view.View;

import app.databinding.NextButtonBinding;

import flc.ast.activity.IntroActivity;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Second intro page. Its next button (the binding's icon, id ivNext) moves the intro pager on to
 * the last page.
 */
public class SplashTwoFragment extends BaseNoModelFragment<NextButtonBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_splash_two;
    }

    @Override
    public void initView() {
        mDataBinding.icon.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        // getActivity() is cast here, so this page only works inside IntroActivity.
        if (v.getId() == R.id.ivNext) {
            ((IntroActivity) getActivity()).twoClickThree();
        }
    }
}
