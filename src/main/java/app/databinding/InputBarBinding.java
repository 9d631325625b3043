/*
 * Abstract binding for an input bar layout. It holds the content edit field, the back and comment
 * icons, and the container around the field. InputBarBindingImpl resolves these views by id and
 * supplies them through the constructor, which only stores them after the base setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class InputBarBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final StkRelativeLayout rlContainer;

  public InputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEditText etContent, ImageView ivBack, ImageView ivComment,
      StkRelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.rlContainer = rlContainer;
  }
}
