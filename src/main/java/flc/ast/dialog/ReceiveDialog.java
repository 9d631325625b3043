/*
 * Shows a centered circular progress dialog for receiving, and exposes the progress view and its
 * two text views as public fields so the caller can update them during a transfer. Its own
 * behavior is styling the ring and forwarding a cancel tap to the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.databinding.BaseProgressBinding;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.view.CircularProgressView;

public class ReceiveDialog extends BaseSmartDialog<BaseProgressBinding> implements View.OnClickListener {

    /**
     * These are filled by initView, so they stay null until the dialog's view has been created,
     * and callers must not touch them earlier.
     */
    public CircularProgressView progressView;
    public TextView mPercentText, tvWaitReceive;

    public ReceiveDialogListener listener;

    public ReceiveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_receive_style;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initView(View view) {
        progressView = mDataBinding.progressView;
        mPercentText = mDataBinding.percentText;
        tvWaitReceive = mDataBinding.waitText;
        // Ring and track both get a width of 25 and a color resource; SendDialog draws the same
        // ring at 15.
        mDataBinding.progressView.setProgColor(R.color.out_color);
        mDataBinding.progressView.setProgWidth(25);
        mDataBinding.progressView.setBackColor(R.color.cpv_nei_color);
        mDataBinding.progressView.setBackWidth(25);
        mDataBinding.cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCancelReceive) {
            if (listener != null) {
                listener.cancelReceive();
            }
        }
    }

    public void setListener(ReceiveDialogListener listener) {
        this.listener = listener;
    }

    public interface ReceiveDialogListener {
        void cancelReceive();
    }
}
