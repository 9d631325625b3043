/*
 * Base for the permission dialog's binding: a subclass passes the two text views it mapped into
 * this constructor, which stores them in final fields after ViewDataBinding is set up, so they
 * cannot be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the permission dialog: its cancel and confirm texts.
 */
public abstract class BasePermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPermissionCancel;

  @NonNull
  public final TextView tvPermissionConfirm;

  public BasePermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPermissionCancel, TextView tvPermissionConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPermissionCancel = tvPermissionCancel;
    this.tvPermissionConfirm = tvPermissionConfirm;
  }
}
