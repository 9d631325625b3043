/*
 * Read-only contact list adapter. Each row of view type 1 shows a contact's name and phone in the
 * shared contact row layout, with the selection marker hidden. An empty-state provider built with
 * 84 is registered before the contact provider, and rows are filled through convert each time the
 * list binds or recycles them.
 */
package app.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guan.dndaz.qloazc.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public class ContactListAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public ContactListAdapter() {
        addItemProvider(new StkEmptyProvider<ContactInfo>(84));
        addItemProvider(new ContactListProvider());
    }

    public class ContactListProvider extends BaseItemProvider<ContactInfo> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts_list;
        }

        @Override
        public void convert(BaseViewHolder helper, ContactInfo item) {
            helper.setText(R.id.tvMailListName, item.getName());
            helper.setText(R.id.tvMailListPhone, item.getPhone());
            // The contact row layout also carries a selector, so it is hidden on every bind to
            // keep this list display-only.
            helper.getView(R.id.ivMailListSelector).setVisibility(View.GONE);
        }
    }
}
