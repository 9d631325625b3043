/*
 * Shows received videos in a three-column grid loaded from MediaLoader, and switches to an
 * empty-state panel when none are found. Tapping a video passes its file name and path to
 * VideoDetailActivity through two static fields before starting it. The send button goes back when
 * mHasReceive is set. Otherwise it asks for contacts, camera and location permissions and opens
 * ReceiveActivity. There is no onActivityResult override here, so a reload after receiving needs
 * refreshData.
 */
package flc.ast.fragment.record.classify;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util.ClickGuard;
import app.adapter.VideoAdapter;
import app.databinding.VideoBinding;

import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.VideoDetailActivity;

import guan.dndaz.qloazc.R;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.VideoBean;

public class VideoFragment extends BaseNoModelFragment<VideoBinding> {
    public VideoAdapter mVideoRecordReceiveAdapter;
    /**
     * When true, the send button just returns to the previous screen.
     */
    public boolean mHasReceive;

    @Override
    public void initView() {
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoRecordReceiveAdapter = new VideoAdapter();
        mDataBinding.rvVideo.setAdapter(mVideoRecordReceiveAdapter);
        mVideoRecordReceiveAdapter.setOnItemClickListener(this);
        mDataBinding.ivToSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Queried afresh on each call; a null or empty result takes the else branch.
        List<VideoBean> videoBeans = MediaLoader.loadVideoLimitByPath(true);
        if (videoBeans != null && videoBeans.size() != 0) {
            mDataBinding.rvVideo.setVisibility(View.VISIBLE);
            mDataBinding.llNotData.setVisibility(View.GONE);
            mVideoRecordReceiveAdapter.setList(videoBeans);
        } else {
            mDataBinding.rvVideo.setVisibility(View.GONE);
            // Only the empty case rewrites the hint and the button image, and a later non-empty
            // load leaves them as set here.
            mDataBinding.tvHint.setText(R.string.no_receive_data);
            mDataBinding.ivToSend.setImageResource(R.drawable.aaqujs);
            mDataBinding.llNotData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video2;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivToSend) {
            // Fast repeat taps are dropped before any navigation or permission request.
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
                            // The static flag is set before this launch so that ReceiveActivity
                            // can read it.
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
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The title is the last path segment, so a path of /sdcard/Movies/clip.mp4 gives clip.mp4.
        // Both static fields must be set before startActivity.
        VideoDetailActivity.videoPlayTitle = FileUtils.getFileName(mVideoRecordReceiveAdapter.getItem(position).getPath());
        VideoDetailActivity.videoPreviewUrl = mVideoRecordReceiveAdapter.getItem(position).getPath();
        startActivity(VideoDetailActivity.class);
    }

    public void refreshData() {
        initData();
    }
}
