/*
 * Shows received contacts in a vertical list and an empty-state panel when there are none. The
 * contacts come from a JSON list stored in shared preferences under the key "contact". The send
 * button goes back when mHasReceive is set. Otherwise it asks for contacts, camera and location
 * permissions and then opens ReceiveActivity. initView must run before initData, because initData
 * uses the adapter and list that initView creates; refreshData lets outside code reload.
 */
package flc.ast.fragment.record.classify;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import app.util.ClickGuard;
import app.adapter.ContactListAdapter;
import app.databinding.ContactsBinding;

import flc.ast.activity.ReceiveActivity;

import guan.dndaz.qloazc.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.bean.ContactInfo;

public class ContactFragment extends BaseNoModelFragment<ContactsBinding> {

    public ContactListAdapter mContactsRecordReceiveAdapter;
    /**
     * When true, the send button returns to the previous screen instead of starting a new receive.
     */
    public boolean mHasReceive;
    public List<ContactInfo> mSelectFileList;

    @Override
    public void initView() {
        //收到的联系人列表
        mSelectFileList = new ArrayList<>();
        mDataBinding.rvContact.setLayoutManager(new LinearLayoutManager(mContext));
        mContactsRecordReceiveAdapter = new ContactListAdapter();
        mDataBinding.rvContact.setAdapter(mContactsRecordReceiveAdapter);
        mDataBinding.ivToSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mSelectFileList.clear();
        // The value is read again on every call, so refreshData picks up whatever was stored since
        // the last load.
        String contact = SPUtils.getInstance().getString("contact");
        List<ContactInfo> contactInfos = GsonUtils.fromJson(contact, new TypeToken<List<ContactInfo>>() {
        }.getType());
        // Gson gives null for input it cannot turn into a list. Both that and an empty list show
        // the empty panel, and the adapter then keeps whatever rows it already had.
        if (contactInfos == null || contactInfos.size() == 0) {
            mDataBinding.llNotData.setVisibility(View.VISIBLE);
            mDataBinding.rvContact.setVisibility(View.GONE);
        } else {
            mDataBinding.llNotData.setVisibility(View.GONE);
            mDataBinding.rvContact.setVisibility(View.VISIBLE);
            mContactsRecordReceiveAdapter.setList(contactInfos);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_contact;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivToSend) {
            // A tap that follows the previous one too quickly is dropped.
            if (ClickGuard.isFastClick()) return;
            if (mHasReceive) {
                getActivity().onBackPressed();
            } else {
                PermissionUtils.permission(Manifest.permission.WRITE_CONTACTS, Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION).callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        //有权限
                        ReceiveActivity.mHasRecord = true;
                        // This fragment does not override onActivityResult, so the list reloads
                        // only through refreshData.
                        startActivityForResult(new Intent(mContext, ReceiveActivity.class), 200);
                    }

                    @Override
                    public void onDenied() {
                        //权限被拒绝
                        ToastUtils.showShort(R.string.permission_no_granted);
                    }
                }).request();
            }
        }
    }

    public void refreshData() {
        initData();
    }
}
