package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the maker's base dialog (stark basic library, not served): a Dialog that binds the
 * layout from getLayoutId() with DataBindingUtil when it is created, places it by getGravity()
 * and hands the root to initView(View).
 */
public abstract class BaseSmartDialog<T extends ViewDataBinding> extends Dialog {

    public T mDataBinding;

    public BaseSmartDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        View root = mDataBinding.getRoot();
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
        }
        initView(root);
    }

    /**
     * @return the layout of this dialog
     */
    protected abstract int getLayoutId();

    /**
     * Where the dialog sits in the window; centred unless a subclass says otherwise.
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected abstract void initView(View view);
}
