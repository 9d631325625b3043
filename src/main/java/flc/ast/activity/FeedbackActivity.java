/*
 * Lets the user type feedback and send it with StkApi.addFeedback. A TextWatcher on the input
 * keeps a flag and the submit icon in step with whether the text holds any non-whitespace
 * character. The click handler reads that flag to either send the stored text or show a hint.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import app.databinding.InputBarBinding;

import app.util.ResultCallback;

import flc.ast.BaseAc;

import guan.dndaz.qloazc.R;

import stark.common.api.StkApi;

public class FeedbackActivity extends BaseAc<InputBarBinding> {

    /**
     * Last non-blank text typed; it is only read when mHasDesc is true.
     */
    public String mContent;
    /**
     * True only while the input holds at least one non-whitespace character, so sending is blocked
     * for empty or all-space text.
     */
    public boolean mHasDesc = false;

    @Override
    public int onCreate() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivComment.setOnClickListener(this);
        mDataBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input such as "   " count as empty, so the flag goes false and
                // the plain icon returns.
                if (!s.toString().trim().equals("")) {
                    mContent = s.toString();
                    mHasDesc = true;
                    mDataBinding.ivComment.setImageResource(R.drawable.aatijiaofk);
                } else {
                    mHasDesc = false;
                    mDataBinding.ivComment.setImageResource(R.drawable.aatjfk);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivComment) {
            if (mHasDesc) {
                // Sends the text kept from the last non-blank edit; the callback reports success
                // or failure.
                StkApi.addFeedback(this, mContent, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(boolean success, String msg, Boolean data) {
                        // A failed submission shows no message; only success shows a toast.
                        if (success) {
                            ToastUtils.showShort(R.string.submit_success);
                        }
                    }
                });
            } else {
                ToastUtils.showShort(R.string.feedback_hint);
            }
        } else if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
