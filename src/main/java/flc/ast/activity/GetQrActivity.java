/*
 * Shows a QR code of the device's IP address so a receiver can connect, then shows send progress
 * once it does. The static sTotalSize and sSpendTime are read in initView, so they must be set
 * before this screen is created. TransferableSendManager's server socket reports the first client,
 * which sets hasGoFileSend and opens SendDialog. A connectivity broadcast receiver redraws the QR
 * whenever the network changes. onDestroy undoes these steps: it unregisters the receiver, closes
 * the port-8898 socket and clears the manager's queue unless a client had connected.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import lib.graphics.qrcode.QrCodeEncoder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.databinding.QrCodeBinding;

import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.dialog.SendDialog;

import guan.dndaz.qloazc.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class GetQrActivity extends BaseAc<QrCodeBinding> {

    /**
     * Bytes to send, shown as text here and passed to the dialog when a client connects.
     */
    public static long sTotalSize;
    public static long sSpendTime;

    public BroadcastReceiver mNetReceiver;

    /**
     * Set once a receiver connects; onDestroy then keeps the send manager's queued items instead
     * of clearing them.
     */
    public boolean hasGoFileSend = false;
    public SendDialog mSendDialog;
    /**
     * Assigned on the background thread in createCheckConnectTask and closed from onDestroy on the
     * main thread.
     */
    public ServerSocket mServerSocket;


    @Override
    public int onCreate() {
        return R.layout.activity_get_qr;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        // byte2FitMemorySize picks the unit and keeps one decimal place, e.g. 1572864 bytes
        // becomes about 1.5MB.
        mDataBinding.tvSize.setText(ConvertUtils.byte2FitMemorySize(sTotalSize, 1));
        mDataBinding.tvDuration.setText(sSpendTime + "");
        hasGoFileSend = false;

        ImageView ivQrCode = mDataBinding.ivQrCode;
        mSendDialog = new SendDialog(mContext);
        mSendDialog.setListener(new SendDialog.SendDialogListener() {
            @Override
            public void showSuccessDialog(long totalSize) {
                // Every item has been sent: closes the progress, tells the user how much was sent
                // and leaves this screen.
                mSendDialog.dismiss();
                ToastUtils.showShort(R.string.send_success, ConvertUtils.byte2FitMemorySize(totalSize, 1));
                onBackPressed();
            }
        });

        // Must be set before registerNetReceiver, whose broadcasts redraw this view.
        mQrCodeView = ivQrCode;
        updateQrView(ivQrCode);
        registerNetReceiver();
        // Tapping the frame regenerates the code with the current IP, for when the address changed
        // without a broadcast.
        mDataBinding.flGetQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateQrView(ivQrCode);
            }
        });
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                hasGoFileSend = true;
                mSendDialog.setTotalSize(sTotalSize);
                mSendDialog.show();
            }
        });

        createCheckConnectTask();
        mDataBinding.ivGetQrBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public ImageView mQrCodeView;

    @Override
    public void initData() {

    }

    /**
     * 300dp converted to pixels; used as the QR bitmap's side length.
     */
    public int configQrCodeHeight() {
        return SizeUtils.dp2px(300f);
    }

    private String getIp() {
        // The true argument asks the utility for an IPv4 address.
        return NetworkUtils.getIPAddress(true);
    }

    private void updateQrView(ImageView view) {
        int qrSize = configQrCodeHeight();
        String ip = getIp();
        // With no address, the code encodes the literal text "invalid_ip" instead of an empty
        // string.
        view.setImageBitmap(QrCodeEncoder.createQrBitmap(TextUtils.isEmpty(ip) ? "invalid_ip" : ip, qrSize));
    }

    private void registerNetReceiver() {
        // The null check prevents registering twice; unregisterNetReceiver clears the field so the
        // pair can repeat.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetReceiver, intentFilter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears queued items if no receiver ever connected, so a transfer already in
        // progress is not emptied.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        // Closing the socket also makes a blocked accept() on the background thread throw, which
        // ends that task.
        destroyCheckConnectTask();
        TransferableSendManager.getInstance().setSendListener(null);
    }

    // Waits in the background for a single connection on port 8898, then closes the socket
    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    mServerSocket = new ServerSocket(8898);
                    // A screen destroyed before the socket was set has not closed it.
                    if (isDestroyed()) mServerSocket.close();
                    // Blocks until one client connects, then drops that connection at once.
                    mServerSocket.accept().close();
                    mServerSocket.close();
                } catch (IOException ex) {
                    // Both a closed socket and a port that is already taken end up here; the task
                    // still emits below.
                    ex.printStackTrace();
                }
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean bool) {
            }
        });
    }

    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }
}
