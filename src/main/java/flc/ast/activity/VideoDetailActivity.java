/*
 * Plays one video whose address and title come from the static fields videoPreviewUrl and
 * videoPlayTitle, so a caller sets them before starting the activity. initView sets up the GSY
 * player and an OrientationUtils for the fullscreen button. The lifecycle methods pause, resume
 * and release them. Of the VideoAllCallBack methods, only onPlayError does anything: it shows a
 * toast.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.databinding.ActivityVideoDetailBinding;

import flc.ast.BaseAc;

import guan.dndaz.qloazc.R;

public class VideoDetailActivity extends BaseAc<ActivityVideoDetailBinding> implements VideoAllCallBack {

    public StandardGSYVideoPlayer videoPlayer;
    public OrientationUtils orientationUtils;

    /**
     * Read only once, in initView; changing it later does not affect a player that is already set
     * up.
     */
    public static String videoPreviewUrl;

    public static String videoPlayTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        videoPlayer = mDataBinding.videoPlayer;

        // The true flag asks the player to cache while it plays.
        videoPlayer.setUp(videoPreviewUrl, true, null, videoPlayTitle);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // Tied to this activity and player, so the fullscreen button can rotate the screen through
        // resolveByClick.
        orientationUtils = new OrientationUtils(this, videoPlayer, null);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();

            }
        });

        // Enables the touch gestures whose callbacks, the onTouchScreenSeek methods, are left
        // empty here.
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before leaving, so playback does not go on while the activity closes.
                videoPlayer.onVideoPause();
                VideoDetailActivity.this.onBackPressed();
            }
        });

        videoPlayer.onVideoResume();
        // Registered after setup; playback failures then reach onPlayError.
        videoPlayer.setVideoAllCallBack(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards a destroy that comes before initView has assigned the player; orientationUtils is
        // created in that same method, right after the player.
        if (videoPlayer != null) {
            videoPlayer.release();
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so playback stops and restarts with the activity's visibility.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // The only callback with any behaviour: a playback failure shows a short error toast and
        // nothing else.
        ToastUtils.showShort(R.string.error);
    }

    /**
     * The remaining callbacks are required by VideoAllCallBack and do nothing.
     */
    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }
}
