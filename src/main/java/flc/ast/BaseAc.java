package flc.ast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of every activity: binds the layout that onCreate() names, then runs initView() and
 * initData() in that order. Clicks on views that use this as their listener go to
 * onClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    public T mDataBinding;
    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set before the layout is bound, so initView() and initData() can use it.
        mContext = this;
        // The binding must exist before initView(), because subclasses reach their views through
        // mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * @return the layout of this screen
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        // Every click goes through here, so subclasses override onClickCallback and leave onClick
        // alone.
        onClickCallback(v);
    }

    /**
     * Click handling for subclasses; does nothing here.
     */
    protected void onClickCallback(View v) {
    }

    /**
     * Reports the screen's start to the statistics service, with the container it may fill.
     */
    protected void getStartEvent1(View container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
