package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

/**
 * Stand-in for GSYVideoPlayer's standard player view (not served). Video decoding and rendering
 * are a device, so this is a plain view: it keeps the url and title it is set up with, shows the
 * title, a back and a fullscreen button, and remembers whether it is paused.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextView mTitleTextView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;

    private String mUrl;
    private boolean mTouchWidget;
    private boolean mPaused = true;
    private VideoAllCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        mTitleTextView = new TextView(context);
        addView(mTitleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Sets the video to play and its title. Caching is the renderer's business and is ignored.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** Whether touch gestures (seek, volume, brightness) are on. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // Only stored here and nothing reads it, unlike GSYVideoPlayer, where it switches the
        // touch gestures on or off.
        mTouchWidget = isTouchWiget;
    }

    public void onVideoPause() {
        mPaused = true;
    }

    public void onVideoResume() {
        mPaused = false;
    }

    /** Stops playback for good and lets go of the video and the callback. */
    public void release() {
        mPaused = true;
        mUrl = null;
        mVideoAllCallBack = null;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        // Only stored here; this stub never calls it, while GSYVideoPlayer reports its playback
        // events through it.
        mVideoAllCallBack = videoAllCallBack;
    }
}
