/*
 * Loads the device's videos in the background and shows them in a three-column grid, or in a
 * no-permission or no-data view, chosen by mHasPermission. A tap toggles a video and adds or
 * removes its FileBean in the Registry's items list, which the send tabs share. mSelectFileList
 * records what this tab added, so clearVideo can take those entries back out. After each change
 * SendActivity refreshes its bottom bar. The fragment must be hosted by SendActivity, since its
 * context is cast to it.
 */
package flc.ast.fragment.send;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.stark.picselect.MediaStoreLoader;
import com.stark.picselect.MediaType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import app.adapter.SelectMediaAdapter;
import app.bean.FileBean;
import app.databinding.VideoPermissionBinding;
import app.registry.Registry;

import flc.ast.activity.SendActivity;

import guan.dndaz.qloazc.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * Lets the user pick videos to send. Each choice is added to the shared Registry list as type 2,
 * with the URI as its title and the actual size; the twin of PictureFragment.
 */
public class VideoFragment extends BaseNoModelFragment<VideoPermissionBinding> {

    public boolean mHasPermission;
    public SelectMediaAdapter mVideoAdapter;
    public Registry mRegistry;
    /**
     * The same list object as mRegistry.items (set in initView), so a removal through either name
     * changes both.
     */
    public List<FileBean> mSelectFileBeans;
    public List<FileBean> mSelectFileList;
    public List<SelectMediaEntity> mSelectMediaEntityList;

    /**
     * Removes from the Registry the videos this tab added, matched by title (the URI).
     */
    private void clearVideo() {
        int i = 0;
        // Removing index i shifts the next entry into slot i, so i-- then i++ checks that slot
        // again. Example: items [x, y, z] with y and z added here: y at 1 is removed, giving [x,
        // z], and z, now at 1, is checked and removed too.
        while (i < mSelectFileBeans.size()) {
            for (int j = 0; j < mSelectFileList.size(); j++) {
                if (mSelectFileBeans.get(i).title.equals(mSelectFileList.get(j).title)) {
                    mRegistry.items.remove(i);
                    i--;
                    break;
                }
            }
            i++;
        }
    }

    @Override
    public void initView() {
        mSelectMediaEntityList = new ArrayList<>();
        mSelectFileList = new ArrayList<>();
        // The shared list across all tabs, used to avoid duplicates.
        mRegistry = Registry.getInstance();
        mSelectFileBeans = mRegistry.items;
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mVideoAdapter = new SelectMediaAdapter();
        mDataBinding.videoList.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
        mDataBinding.openPermissionIcon.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The check mark is flipped first, so isSelectAll below sees the new state before the
        // Registry is updated.
        mVideoAdapter.getItem(position).setChecked(!mVideoAdapter.getItem(position).isChecked());
        mVideoAdapter.notifyDataSetChanged();
        isSelectAll();
        boolean isExist = false;
        // Starts at -1 and is raised before each comparison, so on a match it is the matched
        // entry's index in the Registry. Example: items [uri1, uri2] and a tap on uri2 gives i =
        // 1.
        int i = -1;
        for (FileBean fileBean : mSelectFileBeans) {
            i++;
            // Videos are matched by URI against the Registry title.
            if (mVideoAdapter.getItem(position).getUri().equals(fileBean.title)) {
                isExist = true;
                break;
            }
        }
        // A video already in the Registry was checked before this tap, so it is taken out;
        // otherwise the tap checked it and a FileBean is added.
        if (isExist) {
            mRegistry.items.remove(i);
        } else {
            mRegistry.items.add(new FileBean(mVideoAdapter.getItem(position).getUri()
                    , mVideoAdapter.getItem(position).getMediaName(), "", 2, mVideoAdapter.getItem(position).getSize(), false));
            mSelectFileList.add(new FileBean(mVideoAdapter.getItem(position).getUri()
                    , mVideoAdapter.getItem(position).getMediaName(), "", 2, mVideoAdapter.getItem(position).getSize(), false));
        }
        ((SendActivity) mContext).refreshBottomData(mRegistry);
    }

    /**
     * Only videos that are not yet checked are added, so videos already picked are not
     * duplicated. Deselecting removes this tab's videos from the Registry.
     */
    public void selectVideoSelectAll(boolean isSelectAll) {
        // Entities that are already checked are skipped, so only newly checked videos are added to
        // both lists.
        for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
            if (!selectMediaEntity.isChecked()) {
                mRegistry.items.add(new FileBean(selectMediaEntity.getUri(),
                        selectMediaEntity.getMediaName(), "", 2, selectMediaEntity.getSize(), false));
                mSelectFileList.add(new FileBean(selectMediaEntity.getUri(),
                        selectMediaEntity.getMediaName(), "", 2, selectMediaEntity.getSize(), true));
            }
            selectMediaEntity.setChecked(isSelectAll);
            if (!isSelectAll) {
                clearVideo();
            }
        }
        mVideoAdapter.notifyDataSetChanged();
        ((SendActivity) mContext).refreshBottomData(mRegistry);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The video list is read from the device in the background.
                emitter.onNext(MediaStoreLoader.loadMedia(mContext, MediaType.VIDEO));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // mHasPermission is read when the load finishes, so it must be set before initData
                // or refreshData runs.
                if (mHasPermission) {
                    // The old entities are dropped first, so a reload does not append a second
                    // copy of each video.
                    mSelectMediaEntityList.clear();
                    mDataBinding.notPermissionLayout.setVisibility(View.GONE);
                    if (selectMediaEntities == null || selectMediaEntities.size() == 0) {
                        mDataBinding.notDataText.setVisibility(View.VISIBLE);
                        mDataBinding.videoList.setVisibility(View.GONE);
                    } else {
                        mSelectMediaEntityList.addAll(selectMediaEntities);
                        // Videos still in the Registry from before a reload stay checked.
                        for (SelectMediaEntity entity : selectMediaEntities) {
                            // Each entity is compared with every Registry title, so its check mark
                            // survives a reload as long as its URI is still in the list.
                            for (FileBean fileBean : mSelectFileBeans) {
                                if (entity.getUri().equals(fileBean.title)) entity.setChecked(true);
                            }
                        }
                        // The adapter is given the freshly loaded list, not
                        // mSelectMediaEntityList, though both hold the same entities.
                        mVideoAdapter.setNewInstance(selectMediaEntities);
                        mDataBinding.notDataText.setVisibility(View.GONE);
                        mDataBinding.videoList.setVisibility(View.VISIBLE);
                        mVideoAdapter.notifyDataSetChanged();
                    }
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.notDataText.setVisibility(View.GONE);
                    mDataBinding.notPermissionLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    /**
     * Reports to SendActivity, using tab 2, whether every video is checked. An empty list counts
     * as all checked.
     */
    public void isSelectAll() {
        boolean hasUnselected = false;
        for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
            if (!selectMediaEntity.isChecked()) {
                hasUnselected = true;
            }
        }
        ((SendActivity) mContext).refreshSelectAll(!hasUnselected, 2);
    }

    @Override
    public void onClick(View v) {
        // The permission button is handled here rather than in onClickCallback. Every other click
        // is passed to the base onClick.
        if (v.getId() == R.id.ivOpenPermission) {
            ((SendActivity) mContext).mStoragePermission = true;
            ((SendActivity) mContext).goSet();
        } else {
            super.onClick(v);
        }
    }

    public void refreshData() {
        // Runs the background load again, so the permission state, the video list and the check
        // marks are all read anew.
        initData();
    }
}
