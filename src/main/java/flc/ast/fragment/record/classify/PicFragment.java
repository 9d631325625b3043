/*
 * Shows received images in a three-column grid, loaded through MediaLoader each time initData
 * runs, and an empty-state panel when none are found. Tapping an image hands its URI to
 * PictureDetailActivity through a static field and then starts that activity. The send button goes
 * back when mHasReceive is set. Otherwise it requests contacts, camera and location permissions
 * and opens ReceiveActivity for a result, and an OK result reloads the grid.
 */
package flc.ast.fragment.record.classify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.ClickGuard;
import app.adapter.ImageAdapter;
import app.core.databinding.PhotoBinding;

import flc.ast.activity.PictureDetailActivity;
import flc.ast.activity.ReceiveActivity;

import guan.dndaz.qloazc.R;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.ImgBean;

public class PicFragment extends BaseNoModelFragment<PhotoBinding> {

    public ImageAdapter mPicRecordReceiveAdapter;
    /**
     * When true, the send button returns to the previous screen instead of opening
     * ReceiveActivity.
     */
    public boolean mHasReceive;

    @Override
    public void initView() {
        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicRecordReceiveAdapter = new ImageAdapter();
        mDataBinding.rvPhoto.setAdapter(mPicRecordReceiveAdapter);
        mPicRecordReceiveAdapter.setOnItemClickListener(this);
        mDataBinding.ivToSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Nothing is cached here, so every call queries again and both refreshData and
        // onActivityResult see newly received files.
        List<ImgBean> imgBeans = MediaLoader.loadImageLimitByPath(true);
        if (imgBeans == null || imgBeans.size() == 0) {
            // Only the empty case changes the hint text and the button image; the non-empty branch
            // leaves them as they are.
            mDataBinding.tvNotData.setText(R.string.no_receive_data);
            mDataBinding.ivToSend.setImageResource(R.drawable.aaqujs);
            mDataBinding.rvPhoto.setVisibility(View.GONE);
            mDataBinding.llNotData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rvPhoto.setVisibility(View.VISIBLE);
            mDataBinding.llNotData.setVisibility(View.GONE);
            mPicRecordReceiveAdapter.setList(imgBeans);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The URI travels in a static field rather than as an intent extra, so it must be set
        // before startActivity.
        PictureDetailActivity.sPhotoPath = mPicRecordReceiveAdapter.getItem(position).getUri();
        startActivity(PictureDetailActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivToSend) {
            // Repeat taps that come too fast are ignored.
            if (!ClickGuard.isFastClick()) {
                if (mHasReceive) {
                    getActivity().onBackPressed();
                } else {
                    PermissionUtils.permission(Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            //有权限
                            ReceiveActivity.mHasRecord = true;
                            // The request code is 200, but onActivityResult below does not check
                            // it.
                            startActivityForResult(new Intent(mContext, ReceiveActivity.class), 200);
                        }

                        @Override
                        public void onDenied() {
                            //权限被拒绝
                            ToastUtils.showShort(R.string.permission_no_granted);
                        }
                    }).request();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads the grid, while a cancelled receive
        // leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    public void refreshData() {
        initData();
    }
}
