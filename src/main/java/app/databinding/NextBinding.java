/*
 * Abstract binding holding one view, the next icon, which NextBindingImpl looks up and passes in
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  public NextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
  }
}
