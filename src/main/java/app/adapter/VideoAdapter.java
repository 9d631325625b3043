/*
 * Display-only video list adapter that uses the same row layout as the selectable media list. Each
 * row loads the video's path with Glide, hides the selector, and shows a duration formatted as
 * mm:ss. The duration comes straight from the VideoBean, so binding needs no file access. An
 * empty-state provider built with 120 is registered before the video provider.
 */
package app.adapter;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guan.dndaz.qloazc.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.VideoBean;
import stark.common.basic.view.RoundImageView;

public class VideoAdapter extends StkProviderMultiAdapter<VideoBean> {

    public VideoAdapter() {
        addItemProvider(new StkEmptyProvider<VideoBean>(120));
        addItemProvider(new VideoProvider());
    }

    public class VideoProvider extends BaseItemProvider<VideoBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, VideoBean item) {
            Glide.with(getContext()).load(item.getPath()).into((RoundImageView) helper.getView(R.id.ivVideoImage));
            // Hidden on every bind because the shared layout carries a selector and this list
            // offers no selection.
            helper.getView(R.id.ivSelector).setVisibility(View.GONE);
            // getDuration is treated as milliseconds by millis2String, and the pattern shows only
            // minutes and seconds.
            helper.setText(R.id.tvDuration, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        }
    }
}
