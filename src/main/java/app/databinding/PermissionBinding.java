/*
 * Abstract binding holding typed references to a contact RecyclerView, a no-data text, a
 * no-permission container and an open-permission icon. PermissionBindingImpl finds these views by
 * id and passes them to the constructor, which keeps all four without further setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class PermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpenPermission;

  @NonNull
  public final LinearLayout llNotPermission;

  @NonNull
  public final StkRecycleView rvContact;

  @NonNull
  public final TextView tvNotData;

  public PermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOpenPermission, LinearLayout llNotPermission, StkRecycleView rvContact,
      TextView tvNotData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenPermission = ivOpenPermission;
    this.llNotPermission = llNotPermission;
    this.rvContact = rvContact;
    this.tvNotData = tvNotData;
  }
}
