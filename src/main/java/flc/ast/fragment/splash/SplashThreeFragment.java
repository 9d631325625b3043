package flc.ast.fragment.splash;

import android.view.View;

import app.databinding.StartButtonBinding;

import flc.ast.activity.HomeActivity;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Last intro page. Its start button (the binding's icon, id ivStart) opens the home screen and
 * closes the intro, so back does not return to it.
 */
public class SplashThreeFragment extends BaseNoModelFragment<StartButtonBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_splash_three;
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
        // The intro is finished right after starting the home screen, so back leaves the app
        // instead of returning to the intro.
        if (v.getId() == R.id.ivStart) {
            startActivity(HomeActivity.class);
            getActivity().finish();
        }
    }
}
