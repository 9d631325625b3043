package com.stark.file.transfer.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.stark.file.transfer.view.ViewfinderView;

/**
 * Stand-in for the maker's receive-side QR scanner screen (not served). The camera is a device,
 * so this is a plain activity: it shows the layout of {@link #getLayoutId()}, whose scanner
 * overlay has the id {@code viewfinderView}, and takes the scanned text through
 * {@link #onScanResult(String)}, the method the camera's decoder would call.
 */
public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity {

    public ViewfinderView mViewfinderView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    /** Finds the scanner's views; subclasses add their own set-up after calling this. */
    public void initUI() {
        mViewfinderView = findViewById(stark.common.api.R.id.viewfinderView);
    }

    /**
     * A QR code was read: its text (the sender's address) starts the receive.
     */
    public void onScanResult(String result) {
        goFileReceiveActivity(result);
        onAfterGoFileReceiveActivity();
    }

    /** Starts receiving from the sender whose address the QR code held. */
    public abstract void goFileReceiveActivity(String url);

    /** Runs once the receive has been started. */
    public abstract void onAfterGoFileReceiveActivity();
}
