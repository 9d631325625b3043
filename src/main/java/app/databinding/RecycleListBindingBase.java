/*
 * Abstract binding base exposing one StkRecycleView as a public final field, set from the
 * constructor once ViewDataBinding is initialized.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class RecycleListBindingBase extends ViewDataBinding {
    public final StkRecycleView recycleList;

    public RecycleListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            StkRecycleView recycleList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleList = recycleList;
    }
}
