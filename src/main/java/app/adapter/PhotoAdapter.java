/*
 * Image selection grid adapter for picker entities. Each row loads the entity's file path with
 * Glide into the shared picture layout. The entity's checked flag drives two views at once: the
 * selector's selected state and the visibility of a highlight background. The adapter owns no
 * selection state, so toggling an entity's flag shows up only after that row is rebound.
 */
package app.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import guan.dndaz.qloazc.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

/**
 *        图片选择
 */
public class PhotoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public PhotoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(120));
        addItemProvider(new PhotoProvider());
    }

    public class PhotoProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_picture;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            // DiskCacheStrategy.DATA keeps the original source data in Glide's disk cache rather
            // than the resized result.
            Glide.with(getContext())
                .load(item.getPath())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into((RoundImageView) helper.getView(R.id.ivPictureImage));
            // The selector and the background read the same flag, so a checked entity shows both
            // and an unchecked one shows neither, because the background is set to GONE.
            helper.getView(R.id.ivSelector).setSelected(item.isChecked());
            boolean isSelected = item.isChecked();
            helper.getView(R.id.ivSelectBg).setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }
}
