/*
 * Exercises RecordActivity, whose picture, video and contact tabs are fed from files in
 * MediaLoader's receive directory and from a contact list stored as JSON under the "contact" key
 * of SPUtils. Each test builds those inputs, starts the activity and idles so the lists lay out.
 * It then checks the rows, the detail screens a tap starts, and the clear dialog. setUp resets the
 * shared preferences and the static flags the screens read, and tearDown resets Glide, since all
 * of these outlive a single test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import javax.imageio.ImageIO;

import app.util.ClickGuard;
import flc.ast.activity.PictureDetailActivity;
import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.VideoDetailActivity;
import guan.dndaz.qloazc.R;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.media.MediaLoader;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    private Application app;
    /**
     * Written into the receive directory only by the tests that need a picture; setUp just names
     * the file.
     */
    private File png;
    private File video;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // utilcodex keeps its SPUtils across tests; the app statics too.
        SPUtils.getInstance().clear();
        // Zero means no earlier click is on record, so the first tap in a test is handled.
        ClickGuard.lastClickTime = 0;
        // Both flags start false for every test; the tests below set them and check them.
        RecordActivity.sHasReceive = false;
        ReceiveActivity.mHasRecord = false;
        png = new File(MediaLoader.getReceiveDir(), "pic.png");
        video = new File(MediaLoader.getReceiveDir(), "clip.mp4");
    }

    @After
    public void tearDown() {
        // Glide keeps one global instance, so tearing it down after each test gives the next test
        // a fresh one.
        Glide.tearDown();
    }

    /** Received picture, video and contacts show; taps open the detail screens; clear empties all. */
    @Test
    public void receivedItemsShowOpenAndClear() throws Exception {
        // The image is 40 by 20 pixels, so the decoded picture must later be twice as wide as it
        // is high.
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        assertTrue(ImageIO.write(image, "png", png));
        try (FileOutputStream out = new FileOutputStream(video)) {
            // An MP4 "ftyp" box: the start of a real video file.
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'});
        }
        // A duration of 65000 ms is registered for this path, and 65 s must show as "01:05".
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ContactInfo contact = new ContactInfo();
        contact.setName("Ann");
        contact.setPhone("5550101");
        // Stored as a JSON array with one ContactInfo, which the contact tab lists.
        SPUtils.getInstance().put("contact", GsonUtils.toJson(Collections.singletonList(contact)));

        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        idle();
        String[] titles = app.getResources().getStringArray(R.array.titles);
        // There are three tabs, each with a custom view whose title is the matching entry of the
        // titles array.
        assertEquals(3, activity.mDataBinding.tabLayout.getTabCount());
        for (int i = 0; i < 3; i++) {
            View tab = activity.mDataBinding.tabLayout.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.tvTabTitle)).getText().toString());
        }
        RecyclerView rvPhoto = activity.mPicFragment.mDataBinding.rvPhoto;
        RecyclerView rvVideo = activity.mVideoFragment.mDataBinding.rvVideo;
        RecyclerView rvContact = activity.mContactFragment.mDataBinding.rvContact;
        // One picture, one video and one contact give one row each.
        assertEquals(1, rvPhoto.getChildCount());
        assertEquals(1, rvVideo.getChildCount());
        assertEquals("01:05", ((TextView) rvVideo.getChildAt(0).findViewById(R.id.tvDuration)).getText().toString());
        assertEquals(1, rvContact.getChildCount());
        assertEquals("Ann", ((TextView) rvContact.getChildAt(0).findViewById(R.id.tvMailListName)).getText().toString());

        // Picture tap: the detail screen gets that file and Glide shows it.
        rvPhoto.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureDetailActivity.class.getName(), started.getComponent().getClassName());
        // The picture reaches the detail screen through a static field, as a file URI string.
        assertEquals(Uri.fromFile(png).toString(), PictureDetailActivity.sPhotoPath);
        PictureDetailActivity picture = Robolectric.buildActivity(PictureDetailActivity.class, started).setup().get();
        Drawable drawable = null;
        // Glide loads off the main thread, so the loop idles and waits up to about 500 × 10 ms for
        // the drawable to appear.
        for (int i = 0; i < 500 && drawable == null; i++) {
            idle();
            Thread.sleep(10);
            drawable = picture.mDataBinding.photoView.getDrawable();
        }
        assertNotNull(drawable);
        assertEquals(2 * drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());

        // Video tap: the player is set up with that file and its name, and plays.
        rvVideo.getChildAt(0).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        VideoDetailActivity player = Robolectric.buildActivity(VideoDetailActivity.class, started).setup().get();
        assertEquals(video.getAbsolutePath(), player.videoPlayer.getUrl());
        assertEquals("clip.mp4", player.videoPlayer.getTitleTextView().getText().toString());
        // Playback must have started once the screen is set up.
        assertFalse(player.videoPlayer.isPaused());

        // Clear: tvClear opens the dialog, ivClear deletes everything and empties the tabs.
        activity.mDataBinding.clearText.performClick();
        assertTrue(activity.mClearReceiveDialog.isShowing());
        activity.mClearReceiveDialog.mDataBinding.ivClear.performClick();
        idle();
        assertFalse(activity.mClearReceiveDialog.isShowing());
        assertFalse(png.exists());
        assertFalse(video.exists());
        // The stored contact list becomes an empty string.
        assertEquals("", SPUtils.getInstance().getString("contact"));
        assertEmptyTabs(activity);
    }

    /** Nothing received: empty panels, clear only toasts, the button asks for a receive. */
    @Test
    public void emptyStateToastsAndGoesToReceive() {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        idle();
        assertEmptyTabs(activity);

        // Counted before the click so that only the toast from this click is measured. With
        // nothing received, the dialog stays closed and exactly one toast appears.
        int toasts = ShadowToast.shownToastCount();
        activity.mDataBinding.clearText.performClick();
        idle();
        assertFalse(activity.mClearReceiveDialog.isShowing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The permissions are granted up front so the tap goes straight on to starting the receive
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION);
        activity.mPicFragment.mDataBinding.ivToSend.performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiveActivity.class.getName(), started.getComponent().getClassName());
        // The records screen stays open while the receive screen starts, and mHasRecord is set
        // true.
        assertTrue(ReceiveActivity.mHasRecord);
        assertFalse(activity.isFinishing());

        // Opened after a receive, the same button only goes back.
        RecordActivity.sHasReceive = true;
        // Reset again so the tap on the second screen is not measured against the earlier tap.
        ClickGuard.lastClickTime = 0;
        RecordActivity afterReceive = Robolectric.buildActivity(RecordActivity.class).setup().get();
        idle();
        afterReceive.mContactFragment.mDataBinding.ivToSend.performClick();
        idle();
        // With sHasReceive set, the tap finishes this screen and starts nothing.
        assertTrue(afterReceive.isFinishing());
        assertNull(shadowOf(afterReceive).getNextStartedActivity());
    }

    /** The dialog's cancel closes it and keeps files, contacts and lists. */
    @Test
    public void cancelKeepsEverything() throws Exception {
        assertTrue(ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png));
        ContactInfo contact = new ContactInfo();
        contact.setName("Bo");
        contact.setPhone("1");
        String stored = GsonUtils.toJson(Collections.singletonList(contact));
        SPUtils.getInstance().put("contact", stored);

        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        idle();
        activity.mDataBinding.clearText.performClick();
        assertTrue(activity.mClearReceiveDialog.isShowing());
        activity.mClearReceiveDialog.mDataBinding.tvCancel.performClick();
        idle();
        assertFalse(activity.mClearReceiveDialog.isShowing());
        assertTrue(png.exists());
        // The stored string is compared whole, so any rewrite of the contact list fails this test.
        assertEquals(stored, SPUtils.getInstance().getString("contact"));
        assertEquals(1, activity.mPicFragment.mDataBinding.rvPhoto.getChildCount());
        assertEquals(View.VISIBLE, activity.mContactFragment.mDataBinding.rvContact.getVisibility());
    }

    /**
     * Every tab shows its no-data panel and hides its list. The picture and video tabs also show
     * the no_receive_data text, each in a view of its own.
     */
    private void assertEmptyTabs(RecordActivity activity) {
        String none = app.getString(R.string.no_receive_data);
        assertEquals(View.VISIBLE, activity.mPicFragment.mDataBinding.llNotData.getVisibility());
        assertEquals(View.GONE, activity.mPicFragment.mDataBinding.rvPhoto.getVisibility());
        assertEquals(none, activity.mPicFragment.mDataBinding.tvNotData.getText().toString());
        assertEquals(View.VISIBLE, activity.mVideoFragment.mDataBinding.llNotData.getVisibility());
        assertEquals(View.GONE, activity.mVideoFragment.mDataBinding.rvVideo.getVisibility());
        assertEquals(none, activity.mVideoFragment.mDataBinding.tvHint.getText().toString());
        assertEquals(View.VISIBLE, activity.mContactFragment.mDataBinding.llNotData.getVisibility());
        assertEquals(View.GONE, activity.mContactFragment.mDataBinding.rvContact.getVisibility());
    }

    /** Runs the main looper, advancing the clock so layout passes run. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
