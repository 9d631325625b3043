/*
 * Gives the video detail screen typed access to its bar container and video player, looked up once
 * while the binding is built. mapBindings fills a three-slot array with the root at slot 0 and the
 * two id'd views at the slots listed in sViewsWithIds. The private constructor casts them into
 * fields. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags: the first sets
 * it and queues a rebind, the last clears it, and the middle reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Binding for activity_video_detail: a bar container above the video player.
 */
public class ActivityVideoDetailBinding extends ViewDataBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.videoPlayer, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The container handed to the event statistics, like the other screens' rlContainer.
     */
    @NonNull
    public final StkRelativeLayout titleBar;
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivityVideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 3: the root plus the bar and the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityVideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (StkRelativeLayout) bindings[1];
        // The player class comes from the GSY video player library; if the layout declares another
        // view type at this id, the cast fails during construction.
        this.videoPlayer = (StandardGSYVideoPlayer) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer, which has already run after super
        // returned; this narrows it to the single bit the rebind clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough, since there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change notification never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
