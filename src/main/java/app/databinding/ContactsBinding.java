/*
 * Abstract binding for the contacts layout. It exposes typed, non-null references to the send
 * icon, the no-data container and the contact RecyclerView. ContactsBindingImpl finds these views
 * by id and passes them in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ContactsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToSend;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final StkRecycleView rvContact;

  public ContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivToSend, LinearLayout llNotData, StkRecycleView rvContact, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToSend = ivToSend;
    this.llNotData = llNotData;
    this.rvContact = rvContact;
  }
}
