/*
 * Binds a photo preview screen with a back icon, a zoomable PhotoView, a container and a video
 * preview container, and passes them to PhotoPreviewBindingBase. mapBindings fills five slots:
 * slot 0 is the root, itself a StkRelativeLayout, and slots 1 to 4 come from viewIdMap. After
 * casting, the constructor sets dirtyFlags to 1 under the instance lock and requests a rebind.
 * executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lxj.xpopup.photoview.PhotoView;

import guan.dndaz.qloazc.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class PhotoPreviewBinding extends PhotoPreviewBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rlPreVideoContainer, 1);
        viewIdMap.put(R.id.ivPrePhoto, 2);
        viewIdMap.put(R.id.ivDetailBack, 3);
        viewIdMap.put(R.id.rlContainer, 4);
    }

    public final StkRelativeLayout rootLayout;

    public PhotoPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are read out of order to fit the base parameters: 3 is the back icon, 2 the photo,
        // 4 the container and 1 the video container. Slots 1 and 4 are both StkRelativeLayout, so
        // swapping them would still compile and run but would bind the wrong views.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (PhotoView) bindings[2],
                (StkRelativeLayout) bindings[4],
                (StkRelativeLayout) bindings[1]);
        this.rootLayout = (StkRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
