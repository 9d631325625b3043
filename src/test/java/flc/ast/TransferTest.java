/*
 * Runs a full send and receive inside one Robolectric process: media is inserted, every item on
 * SendActivity is picked, and the confirm button opens GetQrActivity. transfer() then starts a
 * ReceiveActivity that scans the loopback address, and polls the looper until the sender finishes
 * and the receiver opens RecordActivity. setUp clears each static or shared store the flow
 * touches, so runs do not affect one another. Other tests cover an empty selection, which only
 * shows a toast, and cancelling a receive that is waiting on a silent sender.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import app.registry.Registry;
import app.util.ClickGuard;
import flc.ast.activity.GetQrActivity;
import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SendActivity;
import flc.ast.fragment.send.ContactsFragment;
import guan.dndaz.qloazc.R;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.media.MediaLoader;

/** A confirmed selection travels from SendActivity's QR screen to ReceiveActivity. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Bytes of each inserted picture or video, by content uri. */
    private final Map<String, byte[]> media = new HashMap<>();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        // The registry, send manager, stored contacts and both static flags all outlive a test, so
        // they are reset here.
        Registry.getInstance().items.clear();
        TransferableSendManager.getInstance().clear();
        SPUtils.getInstance().remove("contact");
        ReceiveActivity.mHasRecord = false;
        SendActivity.sHasPermission = true;
    }

    @Test
    public void selectionArrivesAtReceiverAndRepeatAddsNoContacts() throws Exception {
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", 70_000);
        insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png", "image/png", 900);
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4", "video/mp4", 200_000);
        SendActivity send = Robolectric.buildActivity(SendActivity.class).setup().get();
        // No contacts provider is registered here, so the contacts tab is expected to show its
        // empty state.
        waitFor(() -> send.mPictureFragment.mPicAdapter.getItemCount() == 2
                && send.mVideoFragment.mVideoAdapter.getItemCount() == 1
                && send.mContactsFragment.mDataBinding.tvNotData.isShown());
        ContactsFragment cf = send.mContactsFragment;
        // The two contacts are put into the fragment's list and adapter directly because the
        // provider gives none.
        cf.mContactInfoArrayList.addAll(Arrays.asList(contact("Ann", "111"), contact("Bob", "222")));
        cf.mContactsAdapter.setNewInstance(cf.mContactInfoArrayList);
        for (BaseQuickAdapter<?, ?> a : Arrays.asList(send.mPictureFragment.mPicAdapter,
                send.mVideoFragment.mVideoAdapter, cf.mContactsAdapter)) {
            for (int i = 0; i < a.getItemCount(); i++) {
                // Calls each adapter's click listener with a null view, picking every row: two
                // pictures, one video and two contacts.
                a.getOnItemClickListener().onItemClick(a, null, i);
            }
        }

        // Three files and one item for both contacts.
        GetQrActivity qr = transfer(send, 4);
        Bitmap bm = ((BitmapDrawable) qr.mDataBinding.ivQrCode.getDrawable()).getBitmap();
        int[] px = new int[bm.getWidth() * bm.getHeight()];
        // The QR image is read back into pixels and decoded with ZXing; the text must be the
        // device's IPv4 address, which the receiver would scan.
        bm.getPixels(px, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bm.getWidth(), bm.getHeight(), px)))).getText();
        assertEquals(NetworkUtils.getIPAddress(true), text);
        File dir = MediaLoader.getReceiveDir();
        // Only the three media files land in the receive directory; contacts are not written
        // there.
        assertEquals(3, dir.list().length);
        for (BaseQuickAdapter<?, ?> a : Arrays.asList(send.mPictureFragment.mPicAdapter,
                send.mVideoFragment.mVideoAdapter)) {
            for (Object o : a.getData()) {
                SelectMediaEntity e = (SelectMediaEntity) o;
                // Each received file is named by the media's display name and must match the bytes
                // inserted for that uri.
                assertArrayEquals(media.get(e.getUri()), Files.readAllBytes(new File(dir, e.getMediaName()).toPath()));
            }
        }
        assertEquals(2, MediaLoader.loadImageLimitByPath(true).size());
        String stored = SPUtils.getInstance().getString("contact");
        // The stored contact text must hold the first contact exactly once and also the second.
        assertTrue(stored, stored.indexOf("Ann") == stored.lastIndexOf("Ann") && stored.contains("Bob"));

        // Zeroes the guard's recorded click time before confirming again.
        ClickGuard.lastClickTime = 0;
        transfer(send, 4);
        // The second transfer of the same contacts leaves the stored text unchanged, so no contact
        // is added twice.
        assertEquals(stored, SPUtils.getInstance().getString("contact"));
    }

    @Test
    public void emptySelectionShowsHintAndSendsNothing() {
        SendActivity send = Robolectric.buildActivity(SendActivity.class).setup().get();
        int toasts = ShadowToast.shownToastCount();
        send.mDataBinding.confirmTransferText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(send).getNextStartedActivity());
        // An empty selection starts no activity and shows exactly one new toast, counted against
        // the total before the click.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.transfer_hint), message.getText().toString());
    }

    @Test
    public void cancelReceiveStopsWaitingAndClosesDialog() throws Exception {
        try (ServerSocket sender = new ServerSocket()) {
            // Reuse-address lets the port be bound again soon after a previous run closed it.
            sender.setReuseAddress(true);
            sender.bind(new InetSocketAddress(TransferableSendManager.PORT));
            ReceiveActivity receive = Robolectric.buildActivity(ReceiveActivity.class).setup().get();
            receive.onScanResult("127.0.0.1");
            // The sender takes the receiver and then says nothing: the receiver waits for the count.
            try (Socket peer = sender.accept()) {
                assertTrue(receive.mReceiveDialog.isShowing());
                receive.mReceiveDialog.mDataBinding.cancelIcon.performClick();
                assertFalse(receive.mReceiveDialog.isShowing());
                peer.setSoTimeout(10_000);
                // The timeout bounds the read at 10 s; -1 means end of stream, so the receiver
                // closed its side after the cancel.
                assertEquals(-1, peer.getInputStream().read());
            }
        }
    }

    /** Confirms the selection, scans on a new receiver, and waits until both sides are done. */
    private GetQrActivity transfer(SendActivity send, int total) {
        send.mDataBinding.confirmTransferText.performClick();
        Intent intent = shadowOf(send).getNextStartedActivity();
        ActivityController<GetQrActivity> qr = Robolectric.buildActivity(GetQrActivity.class, intent).setup();
        ActivityController<ReceiveActivity> rc = Robolectric.buildActivity(ReceiveActivity.class).setup();
        // Scanning the loopback address stands in for reading the QR code, so the receiver
        // connects to the sender in this process.
        rc.get().onScanResult("127.0.0.1");
        waitFor(() -> qr.get().isFinishing() && shadowOf(rc.get()).peekNextStartedActivity() != null);
        assertEquals("100", qr.get().mSendDialog.mDataBinding.percentText.getText().toString());
        // The wait text ends with the total over itself, so for three files and one contact item
        // it ends in "4/4".
        assertTrue(qr.get().mSendDialog.mDataBinding.waitText.getText().toString().endsWith(total + "/" + total));
        assertFalse(qr.get().mSendDialog.isShowing() || rc.get().mReceiveDialog.isShowing());
        Intent record = shadowOf(rc.get()).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(RecordActivity.sHasReceive);
        // Both controllers are driven through destroy, so a later transfer starts on fresh
        // activities; the returned activity's bitmap is still readable afterwards.
        qr.pause().stop().destroy();
        rc.pause().stop().destroy();
        return qr.get();
    }

    private void insert(Uri table, String name, String mime, int size) throws Exception {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = resolver.insert(table, values);
        byte[] bytes = new byte[size];
        // The generator is seeded with the size, so content is the same on every run and differs
        // between the three seeded sizes.
        new Random(size).nextBytes(bytes);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(bytes);
        }
        // The same values object is reused for the size update, so it is cleared first and only
        // SIZE is written.
        values.clear();
        values.put(MediaStore.MediaColumns.SIZE, size);
        resolver.update(uri, values, null, null);
        media.put(uri.toString(), bytes);
    }

    private static ContactInfo contact(String name, String phone) {
        ContactInfo contact = new ContactInfo();
        contact.setName(name);
        contact.setPhone(phone);
        return contact;
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            // Unlike a bounded loop, this fails as soon as 20 s pass with the condition still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The method declares no checked exceptions, so an interrupt during the sleep
                // fails the test as an AssertionError.
                throw new AssertionError(e);
            }
        }
    }
}
