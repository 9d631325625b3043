/*
 * Receives files from a sender whose address comes from the QR scan handled by the base class.
 * goFileReceiveActivity registers this screen as the receive manager's listener and connects, then
 * the base class calls onAfterGoFileReceiveActivity to open the progress dialog. The manager's
 * callbacks fill in the total, pass each transferable item and report the running count. Contacts
 * are merged into the JSON list stored under the "contact" preference key. When the count reaches
 * the total, the screen either returns RESULT_OK or opens RecordActivity and closes after it
 * returns RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.dialog.ReceiveDialog;

import guan.dndaz.qloazc.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.view.container.StkRelativeLayout;

public class ReceiveActivity extends BaseReceiveScanQrActivity1 implements TransferableReceiveManager.IReceiveListener {

    public ReceiveDialog mReceiveDialog;
    /**
     * When true, finishing a transfer returns RESULT_OK to the caller instead of opening
     * RecordActivity.
     */
    public static boolean mHasRecord = false;

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        // Applies a translucent status bar with a light navigation bar.
        StatusBarUtils.setStatusBarTranslate(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // The container and title bar come from the library layout, so they are looked up by the
        // library's ids.
        StkRelativeLayout containerLayout = findViewById(stark.common.api.R.id.rl_container);
        EventStatProxy.getInstance().statEvent1(this, containerLayout);
        TitleBar titleBar = findViewById(stark.common.api.R.id.titleBar);
        // An empty label hides the scanner's text prompt.
        mViewfinderView.setLabelText("");
        mReceiveDialog = new ReceiveDialog(this);
        mReceiveDialog.setListener(new ReceiveDialog.ReceiveDialogListener() {
            @Override
            public void cancelReceive() {
                // Stops waiting for the sender: no further progress reaches this screen, the
                // connection is closed, and the dialog closes.
                TransferableReceiveManager.getInstance().setListener(null);
                TransferableReceiveManager.getInstance().cancel();
                mReceiveDialog.dismiss();
            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive;
    }

    @Override
    public void goFileReceiveActivity(String url) {
        TransferableReceiveManager manager = TransferableReceiveManager.getInstance();
        // The listener is set before connecting so that no callback from the new connection is
        // missed.
        manager.setListener(this);
        manager.connectSender(url);
    }

    @Override
    public void onAfterGoFileReceiveActivity() {
        mReceiveDialog.show();
    }

    @Override
    public void onGetTotalReceiveCount(int totalCount) {
        // Starts the counter label at 0 of the announced total, e.g. "…0/5".
        mReceiveDialog.tvWaitReceive.setText(getString(R.string.receive_file) + "0" + "/" + totalCount);
    }

    @Override
    public void onReceivedTransferable(Transferable t) {
        TransferableType type = t.getTransferType();
        // Only contacts are handled here; other types get no extra step in this method.
        if (type == TransferableType.CONTACT) {
            TfContactInfo contactInfo = (TfContactInfo) t;
            Type contactListType = new TypeToken<List<ContactInfo>>() {
            }.getType();
            // Loads what earlier transfers stored; a missing key parses to null and is replaced by
            // an empty list below.
            List<ContactInfo> storedContacts = GsonUtils.fromJson(SPUtils.getInstance().getString("contact"), contactListType);
            List<ContactInfo> receivedContacts = contactInfo.getContactInfoList();
            // A contact item without a list stores nothing.
            if (receivedContacts == null) return;
            if (storedContacts == null) {
                storedContacts = new ArrayList<>();
            }
            for (ContactInfo receivedContact : receivedContacts) {
                // Duplicates are detected with ContactInfo.equals, so only contacts not already
                // stored are appended.
                if (!storedContacts.contains(receivedContact)) {
                    storedContacts.add(receivedContact);
                }
            }
            // Rewrites the whole merged list as JSON under the same key that RecordActivity reads.
            SPUtils.getInstance().put("contact", GsonUtils.toJson(storedContacts));
        }
    }

    @Override
    public void onCompleteCount(int totalCount, int completeCount) {
        // The float step avoids integer division: 3 of 4 gives 3/4 = 0.75, times 100 = 75.
        int progress = (int) (completeCount * 1f / totalCount * 100);
        mReceiveDialog.progressView.setProgress(progress);
        mReceiveDialog.mPercentText.setText(progress + "");
        mReceiveDialog.tvWaitReceive.setText(getString(R.string.receive_file) + completeCount + "/" + totalCount);
        // Only the final callback, where the count equals the total, closes the dialog and leaves
        // or moves on.
        if (completeCount == totalCount) {
            mReceiveDialog.dismiss();
            if (mHasRecord) {
                setResult(RESULT_OK);
                onBackPressed();
            } else {
                // Set before the launch because RecordActivity reads it in initView.
                RecordActivity.sHasReceive = true;
                Intent intent = new Intent(ReceiveActivity.this, RecordActivity.class);
                // Request code 200; onActivityResult below reacts to the result code only.
                startActivityForResult(intent, 200);
                // Resets the dialog so that a later transfer starts from 0 of 0.
                mReceiveDialog.progressView.setProgress(0);
                mReceiveDialog.mPercentText.setText("0");
                mReceiveDialog.tvWaitReceive.setText(getString(R.string.receive_file) + "0" + "/" + 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RecordActivity's back button returns RESULT_OK, which also closes this screen.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }
}
