/*
 * Display-only image grid adapter. Each row loads the image bean's URI with Glide into a rounded
 * image view and hides the selection marker that the shared picture layout carries. The base
 * adapter receives 3 at construction, and an empty-state provider built with 120 is registered
 * before the image provider.
 */
package app.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guan.dndaz.qloazc.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.ImgBean;
import stark.common.basic.view.RoundImageView;

public class ImageAdapter extends StkProviderMultiAdapter<ImgBean> {

    public ImageAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<ImgBean>(120));
        addItemProvider(new ImageProvider());
    }

    public class ImageProvider extends BaseItemProvider<ImgBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_picture;
        }

        @Override
        public void convert(BaseViewHolder helper, ImgBean item) {
            // Glide loads asynchronously and cancels any earlier request on the same recycled
            // view. The cast requires ivPictureImage to be a RoundImageView in the layout.
            Glide.with(getContext())
                .load(item.getUri())
                .into((RoundImageView) helper.getView(R.id.ivPictureImage));
            helper.getView(R.id.ivSelector).setVisibility(View.GONE);
        }
    }
}
