/*
 * Lists device photos from MediaStoreLoader in a three-column grid for sending, and toggles each
 * entity's checked flag on tap. Each selection is mirrored into the shared Registry, whose entries
 * hold the photo URI as title. mSelectFileList records the entries added here, so clearPic can
 * strip them again on deselect-all. A reload re-checks photos whose URI is still in the Registry.
 * SendActivity is kept in step through refreshBottomData and through refreshSelectAll with code 1.
 */
package flc.ast.fragment.send;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.stark.picselect.MediaStoreLoader;
import com.stark.picselect.MediaType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import app.adapter.PhotoAdapter;
import app.bean.FileBean;
import app.core.databinding.PictureBinding;
import app.registry.Registry;

import flc.ast.activity.SendActivity;

import guan.dndaz.qloazc.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

public class PictureFragment extends BaseNoModelFragment<PictureBinding> {

    /**
     * Set by outside code; in accept it chooses between the grid and the permission prompt.
     */
    public boolean mHasPermission;
    public PhotoAdapter mPicAdapter;
    public Registry mRegistry;
    /**
     * The same object as mRegistry.items, so a removal through either reference changes both.
     */
    public List<FileBean> mSelectFileBeans;
    public List<FileBean> mSelectFileList;
    /**
     * Holds the same entity objects that the adapter shows, so checked flags set in either place
     * are seen in both.
     */
    public List<SelectMediaEntity> mSelectMediaEntityList;

    // 清除图片
    private void clearPic() {
        // 遍历 mSelectFileBeans
        int i = 0;
        // Matching is by title, which for photos is the URI; i-- and i++ re-check the slot after
        // each removal.
        while (i < mSelectFileBeans.size()) {
            // 遍历 mSelectFileList
            for (int j = 0; j < mSelectFileList.size(); j++) {
                // 判断 title 是否相同
                if (mSelectFileBeans.get(i).title.equals(mSelectFileList.get(j).title)) {
                    // 移除 mSelectFileBeans 中相同 title 的元素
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
        //总集合用于排重
        mRegistry = Registry.getInstance();
        mSelectFileBeans = mRegistry.items;
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicAdapter = new PhotoAdapter();
        mDataBinding.rvPicture.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(this);
        mDataBinding.ivOpenPermission.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The flag is toggled before isSelectAll runs, so the select-all state already reflects
        // this tap.
        mPicAdapter.getItem(position).setChecked(!mPicAdapter.getItem(position).isChecked());
        mPicAdapter.notifyDataSetChanged();
        isSelectAll();
        boolean isExist = false;
        int i = -1;
        // Only the first Registry entry with this URI is removed, and a photo that is not found is
        // added.
        for (FileBean fileBean : mSelectFileBeans) {
            i++;
            // Photos are matched by URI against the Registry title, which is the first FileBean
            // argument.
            if (mPicAdapter.getItem(position).getUri().equals(fileBean.title)) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            mRegistry.items.remove(i);
        } else {
            // The arguments are the URI as title, the media name, an empty third field, type code
            // 1 and the byte size.
            mRegistry.items.add(new FileBean(mPicAdapter.getItem(position).getUri()
                    , mPicAdapter.getItem(position).getMediaName(), "", 1, mPicAdapter.getItem(position).getSize(), false));
            mSelectFileList.add(new FileBean(mPicAdapter.getItem(position).getUri()
                    , mPicAdapter.getItem(position).getMediaName(), "", 1, mPicAdapter.getItem(position).getSize(), false));
        }
        ((SendActivity) mContext).refreshBottomData(mRegistry);
    }

    public void selectPictureSelectAll(boolean isSelectAll) {
        // Only unchecked entities are added to the Registry, so photos that were already checked
        // are not duplicated. For example, with two photos and one checked, select-all adds one
        // entry and then checks both.
        for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
            if (!selectMediaEntity.isChecked()) {
                mRegistry.items.add(new FileBean(selectMediaEntity.getUri(),
                        selectMediaEntity.getMediaName(), "", 1, selectMediaEntity.getSize(), false));
                mSelectFileList.add(new FileBean(selectMediaEntity.getUri(),
                        selectMediaEntity.getMediaName(), "", 1, selectMediaEntity.getSize(), true));
            }
            selectMediaEntity.setChecked(isSelectAll);
            if (!isSelectAll) {
                // On deselect, clearPic runs after each entity and removes every Registry entry
                // whose URI was recorded in mSelectFileList.
                clearPic();
            }
        }
        mPicAdapter.notifyDataSetChanged();
        ((SendActivity) mContext).refreshBottomData(mRegistry);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // MediaType.PHOTO limits the query to images.
                emitter.onNext(MediaStoreLoader.loadMedia(mContext, MediaType.PHOTO));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                if (mHasPermission) {
                    // The backing list is cleared only when permission is granted, so a denied
                    // load keeps the earlier entities.
                    mSelectMediaEntityList.clear();
                    mDataBinding.llNotPermission.setVisibility(View.GONE);
                    if (selectMediaEntities == null || selectMediaEntities.size() == 0) {
                        mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                        mDataBinding.rvPicture.setVisibility(View.GONE);
                    } else {
                        mSelectMediaEntityList.addAll(selectMediaEntities);
                        // Photos still in the Registry from before a reload stay checked.
                        for (SelectMediaEntity entity : selectMediaEntities) {
                            for (FileBean fileBean : mSelectFileBeans) {
                                if (entity.getUri().equals(fileBean.title)) entity.setChecked(true);
                            }
                        }
                        // The adapter gets the freshly loaded list, whose entities are the same
                        // objects as those just added to mSelectMediaEntityList.
                        mPicAdapter.setNewInstance(selectMediaEntities);
                        mDataBinding.tvNotData.setVisibility(View.GONE);
                        mDataBinding.rvPicture.setVisibility(View.VISIBLE);
                        mPicAdapter.notifyDataSetChanged();
                    }
                } else {
                    mDataBinding.rvPicture.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.llNotPermission.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    public void isSelectAll() {
        boolean hasUnselected = false;
        // An empty list leaves hasUnselected false, so SendActivity is told that everything is
        // selected.
        for (SelectMediaEntity selectMediaEntity : mSelectMediaEntityList) {
            if (!selectMediaEntity.isChecked()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            ((SendActivity) mContext).refreshSelectAll(false, 1);
        } else {
            ((SendActivity) mContext).refreshSelectAll(true, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // SendActivity's mStoragePermission flag is set before goSet opens settings; other views
        // go to the base class.
        if (v.getId() == R.id.ivOpenPermission) {
            //跳转到设置界面
            ((SendActivity) mContext).mStoragePermission = true;
            ((SendActivity) mContext).goSet();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Re-runs the background load, which restores check marks from the Registry.
     */
    public void refreshData() {
        initData();
    }
}
