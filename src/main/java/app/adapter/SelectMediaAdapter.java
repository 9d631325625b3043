/*
 * Selectable video list adapter for picker entities, using the video row layout. Each row loads a
 * thumbnail from the entity's path, shows the selector and highlight background from the entity's
 * checked flag, and prints a duration. The duration is read from the media file on each bind
 * rather than taken from the entity. Selection lives on the entities, so a change appears only
 * after a rebind.
 */
package app.adapter;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import guan.dndaz.qloazc.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.view.RoundImageView;

public class SelectMediaAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectMediaAdapter() {
        addItemProvider(new StkEmptyProvider<SelectMediaEntity>(120));
        addItemProvider(new SelectMediaProvider() );
    }

    public class SelectMediaProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            // Glide is handed the file path of the video and loads its image into the rounded view
            // asynchronously.
            Glide.with(getContext()).load(item.getPath()).into((RoundImageView) helper.getView(R.id.ivVideoImage));
            helper.getView(R.id.ivSelector).setSelected(item.isChecked());
            helper.getView(R.id.ivSelectBg).setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            // MediaUtil.getDuration opens the file at every bind, so scrolling repeats the read.
            // The millisecond result is formatted with the pattern mm:ss, which shows no hours.
            helper.setText(R.id.tvDuration, TimeUtils.millis2String(MediaUtil.getDuration(item.getPath()), "mm:ss"));
        }
    }
}
