/*
 * Binds IconItem rows into a data-binding layout, setting each row's icon image and label text
 * from the item.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.bean.IconItem;
import app.databinding.IconTextBindingBase;

import guan.dndaz.qloazc.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class InfoStyleAdapter extends BaseDBRVAdapter<IconItem, IconTextBindingBase> {

    public InfoStyleAdapter() {
        super(R.layout.item_rv_info_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<IconTextBindingBase> holder, IconItem item) {
        // The base convert runs first, and then the icon and text are applied on top of the
        // holder's binding.
        super.convert(holder, item);
        IconTextBindingBase mDataBinding = holder.getDataBinding();
        // iconRes is an Integer unboxed to an int here, so an item with a null icon throws.
        mDataBinding.iconImage.setImageResource(item.iconRes);
        mDataBinding.labelText.setText(item.text);
    }
}
