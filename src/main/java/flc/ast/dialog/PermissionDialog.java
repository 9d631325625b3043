/*
 * Asks the user about a permission before it is requested: each button first dismisses the dialog
 * and then, if a listener was set through setListener, reports the choice, cancel as
 * permissionFailed and confirm as requestPermission.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.databinding.PermissionDialogBinding;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseSmartDialog;

public class PermissionDialog extends BaseSmartDialog<PermissionDialogBinding> implements View.OnClickListener {

    public PermissionDialogListener listener;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvPermissionCancel.setOnClickListener(this);
        mDataBinding.tvPermissionConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the callback in both branches, so a listener that opens another
        // dialog or the system permission prompt does so after this one is gone.
        if (v.getId() == R.id.tvPermissionCancel) {
            dismiss();
            if (listener != null) {
                listener.permissionFailed();
            }
        } else if (v.getId() == R.id.tvPermissionConfirm) {
            dismiss();
            if (listener != null) {
                listener.requestPermission();
            }
        }
    }

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    public interface PermissionDialogListener {
        void permissionFailed();

        void requestPermission();
    }
}
