/*
 * Selectable contact list adapter that fills the same row layout as the read-only list. Selection
 * comes from outside: a row's selector is marked when the contact's name appears in selectedNames.
 * Because the adapter does not watch that list, the caller must trigger a rebind after changing
 * it.
 */
package app.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import guan.dndaz.qloazc.R;

import java.util.List;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.ContactInfo;

public class ContactSelectAdapter extends StkProviderMultiAdapter<ContactInfo> {


    /**
     * Must be assigned before any row binds, since convert iterates it directly and a null list
     * throws. Matching is by name only, so two contacts with the same name are both shown
     * selected.
     */
    public List<String> selectedNames;

    public ContactSelectAdapter() {
        addItemProvider(new StkEmptyProvider<ContactInfo>(84));
        addItemProvider(new ContactProvider());
    }

    public class ContactProvider extends BaseItemProvider<ContactInfo> {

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
            boolean isChecked = false;
            // Linear scan per row: with selectedNames ["A", "B"] and a row named "B", the loop
            // stops at the second entry with isChecked true.
            for (String selectedName : selectedNames) {
                if (item.getName().equals(selectedName)) {
                    isChecked = true;
                    break;
                }
            }
            helper.getView(R.id.ivMailListSelector).setSelected(isChecked);
            helper.setText(R.id.tvMailListName, item.getName());
            helper.setText(R.id.tvMailListPhone, item.getPhone());
        }
    }
}
