package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's orientation helper (not served): a click on the fullscreen
 * button turns the activity between portrait and landscape.
 */
public class OrientationUtils {

    private final Activity mActivity;

    /**
     * The player and the third argument (the library's orientation options; callers pass null)
     * are not needed by this stand-in.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer, Object orientationOption) {
        mActivity = activity;
    }

    /** Lets go of the orientation listener; this stand-in registers none. */
    public void releaseListener() {
    }

    public void resolveByClick() {
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
