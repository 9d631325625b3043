/*
 * Lists device contacts for sending and lets the user select them one at a time or all at once.
 * Each selection is mirrored into the shared Registry singleton, which SendActivity reads through
 * refreshBottomData. A selection is tracked in three places: the ContactInfo selected flag, the
 * selectName list that the adapter uses to draw checks, and Registry entries whose path holds the
 * name and whose title holds the phone. Contacts load in the background through RxUtil and appear
 * only when mHasPermission is true. initView must run first, because it creates every list the
 * other methods use.
 */
package flc.ast.fragment.send;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.ContactSelectAdapter;
import app.bean.FileBean;
import app.databinding.PermissionBinding;
import app.registry.Registry;

import flc.ast.activity.SendActivity;

import guan.dndaz.qloazc.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public class ContactsFragment extends BaseNoModelFragment<PermissionBinding> {

    /**
     * Decides in accept whether the list or the permission prompt is shown; this class never sets
     * it.
     */
    public boolean mHasPermission;
    public List<ContactInfo> mContactInfoArrayList;
    public ContactSelectAdapter mContactsAdapter;
    public Registry mRegistry;
    /**
     * The same list object as mRegistry.items, so a removal through either name changes both.
     */
    public List<FileBean> mSelectFileBeans;
    /**
     * Handed to the adapter by reference in initView, so edits here show up in its check marks
     * after a notify.
     */
    public List<String> selectName;
    /**
     * Records the contact entries added from this fragment, and clearContacts removes Registry
     * items whose title, the phone, matches one of them.
     */
    public List<FileBean> mSelectFileBeanList;

    // 清除文件
    private void clearContacts() {
        // 遍历 mSelectFileBeans
        int i = 0;
        // Because mSelectFileBeans is mRegistry.items, each removal shifts the following entries
        // down. For example, with titles [A, B] both recorded, A is removed at index 0, i goes to
        // -1 and back to 0, and B, now at index 0, is removed next.
        while (i < mSelectFileBeans.size()) {
            // 遍历 mSelectFileBeanList
            for (int j = 0; j < mSelectFileBeanList.size(); j++) {
                // 判断 title 是否相同
                if (mSelectFileBeans.get(i).title.equals(mSelectFileBeanList.get(j).title)) {
                    // 移除 mSelectFileBeans 中相同 title 的元素
                    mRegistry.items.remove(i);
                    // Cancels the i++ below so the entry that slid into slot i is checked next.
                    i--;
                    break;
                }
            }
            i++;
        }
    }

    @Override
    public void initView() {
        selectName = new ArrayList<>();
        mContactInfoArrayList = new ArrayList<>();
        mRegistry = Registry.getInstance();
        mSelectFileBeans = mRegistry.items;
        mSelectFileBeanList = new ArrayList<>();
        mDataBinding.rvContact.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsAdapter = new ContactSelectAdapter();
        mDataBinding.rvContact.setAdapter(mContactsAdapter);
        mContactsAdapter.selectedNames = selectName;
        mContactsAdapter.setOnItemClickListener(this);
        mDataBinding.ivOpenPermission.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // index ends at the position of the matching name in selectName, which is then removed by
        // position.
        boolean isExist = false;
        int index = -1;
        for (String item : selectName) {
            index++;
            if (mContactsAdapter.getItem(position).getName().equals(item)) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            mContactsAdapter.getItem(position).setSelected(false);
            selectName.remove(index);
        } else {
            mContactsAdapter.getItem(position).setSelected(true);
            selectName.add(mContactsAdapter.getItem(position).getName());
        }
        // The adapter is refreshed before the Registry step so the check mark changes at once.
        mContactsAdapter.notifyDataSetChanged();
        int j = -1;
        boolean inRegistry = false;
        // Here the contact name is compared with FileBean.path, because contact entries store the
        // name in the path argument and the phone in the title argument.
        for (FileBean fileBean : mSelectFileBeans) {
            j++;
            if (mContactsAdapter.getItem(position).getName().equals(fileBean.path)) {
                inRegistry = true;
                break;
            }
        }
        if (inRegistry) {
            // Only the first Registry entry whose path equals the name is removed.
            mRegistry.items.remove(j);
        } else {
            // The Registry copy carries 1L while the local record carries 0L; both use type code
            // 3, like selectMailListSelectAll.
            mRegistry.items.add(new FileBean("", mContactsAdapter.getItem(position).getName()
                    , mContactsAdapter.getItem(position).getPhone(), 3, 1L, false));
            mSelectFileBeanList.add(new FileBean("", mContactsAdapter.getItem(position).getName()
                    , mContactsAdapter.getItem(position).getPhone(), 3, 0L, false));
        }
        // Recomputes the select-all state before SendActivity redraws its bottom bar from the
        // Registry.
        isSelectAll();
        ((SendActivity) mContext).refreshBottomData(mRegistry);
    }

    /**
     * When selecting all, earlier contact selections are cleared first so that adding every
     * contact again does not duplicate names or Registry entries.
     */
    public void selectMailListSelectAll(boolean isSelectAll) {
        if (isSelectAll) {
            if (selectName != null) {
                selectName.clear();
            }
            if (mRegistry != null) {
                clearContacts();
            }
            if (mSelectFileBeanList != null) {
                mSelectFileBeanList.clear();
            }
        }
        // When deselecting, the clear and clearContacts calls repeat for each contact; after the
        // first pass the later calls find nothing more to remove.
        for (ContactInfo contactInfo : mContactInfoArrayList) {
            if (isSelectAll) {
                //选中
                contactInfo.setSelected(true);
                //名称用于联系人排重判断
                selectName.add(contactInfo.getName());
                //总bean用于联系人排重
                mRegistry.items.add(new FileBean("", contactInfo.getName(), contactInfo.getPhone(), 3, 1L, false));
                mSelectFileBeanList.add(new FileBean("", contactInfo.getName(), contactInfo.getPhone(), 3, 0L, true));
            } else {
                //未选中
                contactInfo.setSelected(false);
                selectName.clear();
                clearContacts();
            }
        }
        mContactsAdapter.notifyDataSetChanged();
        ((SendActivity) mContext).refreshBottomData(mRegistry);
    }

    @Override
    public void initData() {
        // A new list for the background load. The adapter keeps its old rows until accept runs.
        mContactInfoArrayList = new ArrayList<>();
        // ContactUtil.getAllContact runs in doBackground, and its result is handled in accept,
        // which updates the views.
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {
            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List<ContactInfo> contactBeans) {
                if (mHasPermission) {
                    mDataBinding.llNotPermission.setVisibility(View.GONE);
                    if (contactBeans == null || contactBeans.size() == 0) {
                        mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                        mDataBinding.rvContact.setVisibility(View.GONE);
                    } else {
                        // Contacts with an empty name or phone are filtered out in place. For [A
                        // with no phone, B], A is removed at 0, and i returns to 0 so B is
                        // checked.
                        for (int i = 0; i < contactBeans.size(); i++) {
                            if (TextUtils.isEmpty(contactBeans.get(i).getName()) || TextUtils.isEmpty(contactBeans.get(i).getPhone())) {
                                contactBeans.remove(i);
                                i--;
                            }
                        }
                        // Filtering can leave nothing, which shows the same empty text as a null
                        // result.
                        if (contactBeans.size() == 0) {
                            mDataBinding.tvNotData.setVisibility(View.VISIBLE);
                            mDataBinding.rvContact.setVisibility(View.GONE);
                        } else {
                            mContactInfoArrayList.addAll(contactBeans);
                            mDataBinding.tvNotData.setVisibility(View.GONE);
                            mDataBinding.rvContact.setVisibility(View.VISIBLE);
                            // The adapter takes mContactInfoArrayList itself, so selection flags
                            // set on its items show directly.
                            mContactsAdapter.setNewInstance(mContactInfoArrayList);
                            mContactsAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Without permission, only the prompt whose button leads to settings is shown.
                    mDataBinding.rvContact.setVisibility(View.GONE);
                    mDataBinding.tvNotData.setVisibility(View.GONE);
                    mDataBinding.llNotPermission.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contacts;
    }

    public void isSelectAll() {
        boolean hasUnselected = false;
        // An empty list leaves hasUnselected false, so SendActivity is told that everything is
        // selected.
        for (ContactInfo contactInfo : mContactInfoArrayList) {
            if (!contactInfo.isSelected()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            ((SendActivity) mContext).refreshSelectAll(false, 3);
        } else {
            ((SendActivity) mContext).refreshSelectAll(true, 3);
        }
    }

    @Override
    public void onClick(View v) {
        // SendActivity's mStoragePermission flag is set before goSet opens the settings screen;
        // other views fall through to the base class.
        if (v.getId() == R.id.ivOpenPermission) {
            //跳转到设置界面
            ((SendActivity) mContext).mStoragePermission = true;
            ((SendActivity) mContext).goSet();
        } else {
            super.onClick(v);
        }
    }

    public void refreshData() {
        initData();
    }
}
