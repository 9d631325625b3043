/*
 * Tests the send screen's picking of pictures, videos and contacts against a shared registry list,
 * using media inserted into the Robolectric media store and contacts served by a fake provider.
 * Each test resets the registry, grants permissions and seeds two pictures, one video and two
 * contacts in setUp, then starts SendActivity with its static permission flag set first. Helpers
 * poll the main looper until the three lists load, then tap rows, switch tabs and press
 * select-all. Assertions read the registry and the confirm button's trailing count, which must
 * stay equal after every pick or unpick.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.bean.FileBean;
import app.registry.Registry;
import flc.ast.activity.SendActivity;

/** Picking pictures, videos and contacts on the send screen. */
@RunWith(RobolectricTestRunner.class)
public class SendSelectionTest {

    /** The device's phone contacts (Robolectric has no contacts provider): name, number. */
    public static class FakeContacts extends ContentProvider {
        /**
         * Read at query time, not at registration, so a test can replace the rows before starting
         * the activity and the next query sees them.
         */
        static String[][] rows = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor's columns are whatever projection the caller asks for;
            // MatrixCursor.addRow throws if a row's length differs from the column count, so these
            // two-value rows assume a two-column projection. Selection and sort are ignored, so
            // rows come back in array order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The registry is reached through getInstance and outlives each test, so setUp clears it; the
     * tests read picks from it in the order they were made.
     */
    private final List<FileBean> registry = Registry.getInstance().items;
    private String pic1;
    private String pic2;
    private String video;

    @Before
    public void setUp() throws Exception {
        registry.clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Seeds two pictures and one video, which is why every load waits for 2, 1 and 2 items.
        pic1 = insertMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", 10);
        pic2 = insertMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "image/jpeg", 20);
        video = insertMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", "video/mp4", 30);
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        // Both contacts have a name and a number, so neither is filtered out.
        FakeContacts.rows = new String[][]{{"Ann", "111"}, {"Bob", "222"}};
    }

    private String insertMedia(Uri collection, String name, String mime, int size) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = app.getContentResolver().insert(collection, values);
        // Writes size zero bytes, then stores the size through a separate update; for a.jpg that
        // gives 10, which the first test reads back from the registry.
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            out.write(new byte[size]);
        }
        ContentValues sizeValue = new ContentValues();
        sizeValue.put(MediaStore.MediaColumns.SIZE, size);
        app.getContentResolver().update(uri, sizeValue, null, null);
        // The content uri string is what the registry keeps as a pick's title, so tests compare
        // against it.
        return uri.toString();
    }

    private SendActivity start(boolean permission) {
        // The static flag must be set before setup(), because setup runs the activity's create and
        // resume, where the lists load.
        SendActivity.sHasPermission = permission;
        return Robolectric.buildActivity(SendActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper so results posted from background loads
        // reach the adapters; a final idle and assert make a timeout fail the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void waitLoaded(SendActivity a, int pics, int videos, int contacts) throws Exception {
        waitFor(() -> a.mPictureFragment.mPicAdapter.getData().size() == pics
                && a.mVideoFragment.mVideoAdapter.getData().size() == videos
                && a.mContactsFragment.mContactsAdapter.getData().size() == contacts);
    }

    /** Taps the row at position, as the user would. */
    private static void tap(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out; findViewHolderForAdapterPosition returns
        // null for a row that is not bound, which would end in a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(SendActivity a, int position) {
        a.mDataBinding.tabLayout.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(int type) {
        int n = 0;
        for (FileBean item : registry) {
            // The tests use type 1 for pictures, 2 for videos and 3 for contacts.
            if (item.type == type) n++;
        }
        return n;
    }

    private void assertCount(SendActivity a, int n) {
        assertEquals(n, registry.size());
        // The confirm text must end with the count in parentheses, so for three picks it ends in
        // "（3)".
        assertTrue(a.mDataBinding.confirmTransferText.getText().toString().endsWith("（" + n + ")"));
    }

    @Test
    public void selectOneByOneAndAllThenUnselect() throws Exception {
        SendActivity a = start(true);
        waitLoaded(a, 2, 1, 2);

        RecyclerView pictures = a.mPictureFragment.mDataBinding.rvPicture;
        // Media order in the adapter is not fixed, so the test finds which row holds pic1 and taps
        // that row.
        int first = a.mPictureFragment.mPicAdapter.getItem(0).getUri().equals(pic1) ? 0 : 1;
        tap(pictures, first);
        assertCount(a, 1);
        assertEquals(pic1, registry.get(0).title);
        assertEquals("a.jpg", registry.get(0).path);
        assertEquals(10, registry.get(0).size);
        // Select-all on the pictures tab adds only pic2, because pic1 is already picked; pic2 goes
        // to index 1, giving 2 picks.
        a.mDataBinding.selectAllIcon.performClick();
        assertCount(a, 2);
        assertEquals(pic2, registry.get(1).title);

        tab(a, 1);
        tap(a.mVideoFragment.mDataBinding.videoList, 0);
        assertCount(a, 3);
        assertEquals(video, registry.get(2).title);
        assertEquals(2, registry.get(2).type);

        tab(a, 2);
        a.mDataBinding.selectAllIcon.performClick();
        assertCount(a, 5);
        // A contact pick keeps the name in path and the number in format.
        assertEquals("Ann", registry.get(3).path);
        assertEquals("111", registry.get(3).format);
        assertEquals("Bob", registry.get(4).path);

        // unselect: the contact Ann, then the first picture
        tap(a.mContactsFragment.mDataBinding.rvContact, 0);
        // Unpicking the first contact removes its entry and shifts later ones down, so the second
        // contact moves from index 4 to 3 and the total drops from 5 to 4.
        assertCount(a, 4);
        assertEquals(1, count(3));
        assertEquals("Bob", registry.get(3).path);
        tab(a, 0);
        tap(pictures, first);
        assertCount(a, 3);
        // Removing pic1 leaves pic2 at the head of the registry, and the row's checked flag is
        // cleared too.
        assertEquals(pic2, registry.get(0).title);
        assertFalse(a.mPictureFragment.mPicAdapter.getItem(first).isChecked());
    }

    @Test
    public void withoutPermissionPromptThenSettingsReloads() throws Exception {
        SendActivity a = start(false);
        waitFor(() -> a.mPictureFragment.mDataBinding.llNotPermission.getVisibility() == View.VISIBLE
                && a.mVideoFragment.mDataBinding.notPermissionLayout.getVisibility() == View.VISIBLE
                && a.mContactsFragment.mDataBinding.llNotPermission.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.mPictureFragment.mDataBinding.rvPicture.getVisibility());
        // Without permission each tab shows its prompt, the picture list and the content area are
        // hidden and nothing loads.
        assertEquals(View.GONE, a.mDataBinding.contentLayout.getVisibility());
        assertEquals(0, a.mPictureFragment.mPicAdapter.getData().size());

        a.mVideoFragment.mDataBinding.openPermissionIcon.performClick();
        // Tapping the video tab's prompt sets the storage flag and opens system settings with
        // request code 200; an OK result makes all three lists load and the content area show.
        assertTrue(a.mStoragePermission);
        ShadowActivity.IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, settings.intent.getAction());
        assertEquals(200, settings.requestCode);
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_OK, null);
        waitLoaded(a, 2, 1, 2);
        assertEquals(View.VISIBLE, a.mDataBinding.contentLayout.getVisibility());
        assertEquals(View.GONE, a.mContactsFragment.mDataBinding.llNotPermission.getVisibility());
    }

    @Test
    public void selectionsStandWhileAndAfterTheListsReload() throws Exception {
        SendActivity a = start(true);
        waitLoaded(a, 2, 1, 2);
        RecyclerView pictures = a.mPictureFragment.mDataBinding.rvPicture;
        tap(pictures, 0);
        tab(a, 2);
        tap(a.mContactsFragment.mDataBinding.rvContact, 0);
        assertCount(a, 2);

        a.mContactsFragment.mDataBinding.ivOpenPermission.performClick();
        // Returning from settings starts the contacts reload.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // While the contacts load again, the rows shown still answer a tap.
        BaseQuickAdapter<?, ?> contacts = a.mContactsFragment.mContactsAdapter;
        // Calls the click listener directly with a null view while the reload runs; the row still
        // unpicks its contact, so the count goes from 2 to 1.
        contacts.getOnItemClickListener().onItemClick(contacts, null, 0);
        assertCount(a, 1);
        waitLoaded(a, 2, 1, 2);

        // The picture picked before the reload shows checked, and a tap unpicks it.
        tab(a, 0);
        // The row whose uri equals the one remaining pick is found, since media order is not
        // fixed; its checked mark survives the reload and a tap clears both the mark and the
        // registry.
        int picked = a.mPictureFragment.mPicAdapter.getItem(0).getUri().equals(registry.get(0).title) ? 0 : 1;
        assertTrue(a.mPictureFragment.mPicAdapter.getItem(picked).isChecked());
        tap(pictures, picked);
        assertCount(a, 0);
        assertFalse(a.mPictureFragment.mPicAdapter.getItem(picked).isChecked());
    }

    @Test
    public void contactsWithoutNameOrNumberAreDropped() throws Exception {
        // Rows with an empty or null name or number are dropped, so only two of the six remain, in
        // their original order.
        FakeContacts.rows = new String[][]{{"", "1"}, {"Eve", null}, {"Ann", "111"}, {null, "2"},
                {"Cy", ""}, {"Bob", "222"}};
        SendActivity a = start(true);
        waitLoaded(a, 2, 1, 2);
        assertEquals("Ann", a.mContactsFragment.mContactsAdapter.getItem(0).getName());
        assertEquals("Bob", a.mContactsFragment.mContactsAdapter.getItem(1).getName());
    }

    @Test
    public void selectAllOffClearsOnlyThatTab() throws Exception {
        SendActivity a = start(true);
        waitLoaded(a, 2, 1, 2);
        // Select-all on contacts, then videos, then pictures gives 2 + 1 + 2 = 5 picks, and leaves
        // the pictures tab active.
        for (int t : new int[]{2, 1, 0}) {
            tab(a, t);
            a.mDataBinding.selectAllIcon.performClick();
        }
        assertCount(a, 5);
        // Pressing select-all again clears only the active pictures tab: 5 − 2 = 3, with videos
        // and contacts untouched.
        a.mDataBinding.selectAllIcon.performClick();
        assertCount(a, 3);
        assertEquals(0, count(1));
        assertEquals(1, count(2));
        assertEquals(2, count(3));
        tab(a, 2);
        // Clearing the contacts tab as well leaves just the video.
        a.mDataBinding.selectAllIcon.performClick();
        assertCount(a, 1);
        assertEquals(video, registry.get(0).title);
    }
}
