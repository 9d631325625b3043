/*
 * Shows a centered confirmation dialog for clearing records: initView wires the clear icon and the
 * cancel text to this object's onClick, which either hands the clear action to the registered
 * listener or closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.core.databinding.ClearReceiveDialogBinding;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseSmartDialog;

public class ClearReceiveDialog extends BaseSmartDialog<ClearReceiveDialogBinding> implements View.OnClickListener {

    public ClearReceiveDialogListener listener;

    public ClearReceiveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_clear_receive_record_style;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initView(View view) {
        mDataBinding.ivClear.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clear icon does not dismiss the dialog itself; closing it after clearing is left to
        // the listener, and with no listener set the tap does nothing.
        if (v.getId() == R.id.ivClear) {
            if (listener != null) {
                listener.clearContactsRecord();
            }
        } else if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    public void setListener(ClearReceiveDialogListener listener) {
        this.listener = listener;
    }

    public interface ClearReceiveDialogListener {
        void clearContactsRecord();
    }
}
