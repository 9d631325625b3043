/*
 * Abstract binding for a video list layout. It holds the send icon, the no-data container with its
 * hint text, and the video RecyclerView. VideoBindingImpl supplies the views positionally, and the
 * constructor's parameters are in the order the Impl passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class VideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToSend;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final StkRecycleView rvVideo;

  @NonNull
  public final TextView tvHint;

  public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivKeepSend, ImageView ivToSend, LinearLayout llNotData, StkRecycleView rvVideo,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToSend = ivToSend;
    this.llNotData = llNotData;
    this.rvVideo = rvVideo;
    this.tvHint = tvHint;
  }
}
