/*
 * Shows a centered send-progress dialog that registers itself as the send listener of the shared
 * TransferableSendManager once its view is built. Each completed-count callback updates the ring,
 * the percentage and the sent count, and the final one passes the total size stored by
 * setTotalSize to the dialog's listener. Cancelling clears the manager and closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.stark.file.transfer.core.TransferableSendManager;

import app.databinding.BaseCircularProgressBinding;

import guan.dndaz.qloazc.R;

import stark.common.basic.base.BaseSmartDialog;

public class SendDialog extends BaseSmartDialog<BaseCircularProgressBinding> implements TransferableSendManager.ISendListener, View.OnClickListener {

    public SendDialogListener listener;
    public long mTotalSize;

    public SendDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_style;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initView(View view) {
        // Registering here means callbacks start only once the view exists, so the binding fields
        // used in onCompleteCount are already set.
        TransferableSendManager.getInstance().setSendListener(this);
        mDataBinding.progressView.setProgColor(R.color.out_color);
        mDataBinding.progressView.setProgWidth(15);
        mDataBinding.progressView.setBackColor(R.color.cpv_nei_color);
        mDataBinding.progressView.setBackWidth(15);
        mDataBinding.cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onCompleteCount(int totalCount, int count) {
        // The float cast keeps the fraction: 3 of 8 gives 0.375 * 100 = 37.5, truncated to 37.
        // Integer division would give 0 until the last file.
        int percent = (int) ((float) count / totalCount * 100);
        mDataBinding.progressView.setProgress(percent);
        mDataBinding.percentText.setText(percent + "");
        mDataBinding.waitText.setText("已发送:" + count + "/" + totalCount);
        if (count == totalCount) {
            listener.showSuccessDialog(mTotalSize);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivCancelSend) {
            TransferableSendManager.getInstance().clear();
            dismiss();
        }
    }

    public void setListener(SendDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Call this before the last file completes, because that stored value is what
     * showSuccessDialog receives.
     */
    public void setTotalSize(long totalSize) {
        this.mTotalSize = totalSize;
    }

    public interface SendDialogListener {
        void showSuccessDialog(long totalSize);
    }
}
