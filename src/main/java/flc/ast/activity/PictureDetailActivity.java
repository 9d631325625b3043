/*
 * Shows one picture whose path is in the static sPhotoPath, which must be set before the screen
 * opens; Glide loads it into the photo view and the back icon closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import app.databinding.PhotoPreviewBindingBase;

import flc.ast.BaseAc;

import guan.dndaz.qloazc.R;

public class PictureDetailActivity extends BaseAc<PhotoPreviewBindingBase> {

    public static String sPhotoPath;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mDataBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // Glide loads in the background, so the image appears after initData returns.
        Glide.with(mContext)
                .load(sPhotoPath)
                .into(mDataBinding.photoView);
    }
}
