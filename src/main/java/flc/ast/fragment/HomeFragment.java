package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.databinding.WifiShareBinding;
import app.permission.HomeFragmentPermissionCallback;

import flc.ast.activity.ReceiveActivity;
import flc.ast.activity.RecordActivity;
import flc.ast.activity.SendActivity;
import flc.ast.dialog.PermissionDialog;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

/**
 * Home page: the current Wi-Fi name and the send, receive and record entries. The Wi-Fi name
 * needs location permission; without it a tap on the line explains why and asks for it.
 */
public class HomeFragment extends BaseNoModelFragment<WifiShareBinding> {

    public HomeFragmentListener mListener;
    public PermissionDialog mPermissionDialog;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The statistics call is given the container it may fill on this page.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.containerLayout);
        // The listener is made in initView so it exists before any tap can open the permission
        // dialog.
        mListener = new HomeFragmentListener(this);
        mDataBinding.sendIcon.setOnClickListener(this);
        mDataBinding.receiveIcon.setOnClickListener(this);
        mDataBinding.recordIcon.setOnClickListener(this);
        mDataBinding.permissionLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return, since the Wi-Fi or the permission may have changed meanwhile.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Without the permission the line is left as it is; tapping it asks for the
            // permission.
            showWifiName();
        }
    }

    /**
     * Fills the Wi-Fi line: the network name, or the not-connected hint.
     */
    private void showWifiName() {
        // onGranted is called directly because the permission is already held. The Wi-Fi state is
        // read now, at the moment of the call.
        new HomeFragmentPermissionCallback(mListener, NetworkUtils.isWifiConnected()).onGranted();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llPermission:
                if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showWifiName();
                } else {
                    // A new dialog is built on every tap, and it reports back through mListener.
                    mPermissionDialog = new PermissionDialog(mContext);
                    mPermissionDialog.setListener(mListener);
                    mPermissionDialog.show();
                }
                break;
            case R.id.ivSend:
                // SendActivity reads the outcome when it starts, so it opens either way.
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // The flag is a static that SendActivity reads when it starts, so
                                // it must be set before the activity is opened.
                                SendActivity.sHasPermission = true;
                                startActivity(SendActivity.class);
                            }

                            @Override
                            public void onDenied() {
                                SendActivity.sHasPermission = false;
                                startActivity(SendActivity.class);
                            }
                        }).request();
                break;
            case R.id.ivReceive:
                PermissionUtils.permission(Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        .callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                // Opened from home, not from the record screen.
                                ReceiveActivity.mHasRecord = false;
                                startActivity(ReceiveActivity.class);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showShort(R.string.permission_no_granted);
                            }
                        }).request();
                break;
            case R.id.ivRecord:
                // Opened from home, not from the receive screen.
                RecordActivity.sHasReceive = false;
                // The activity is opened right after the flag is set, because it reads the flag
                // when it starts.
                startActivity(RecordActivity.class);
                break;
        }
    }

    /**
     * Listener of the permission dialog: confirm asks for location and then fills the Wi-Fi line,
     * cancel shows the no-permission text. HomeFragmentPermissionCallback reaches the binding
     * through {@link #fragment}.
     */
    public static class HomeFragmentListener implements PermissionDialog.PermissionDialogListener {

        public final HomeFragment fragment;

        public HomeFragmentListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void permissionFailed() {
            // The cancel path shows the no-permission text in place of a Wi-Fi name.
            fragment.mDataBinding.wifiNameText.setText(R.string.not_permission);
        }

        @Override
        public void requestPermission() {
            // The Wi-Fi state is read when the request is made, not when the permission is
            // granted.
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .callback(new HomeFragmentPermissionCallback(this, NetworkUtils.isWifiConnected()))
                    .request();
        }
    }
}
