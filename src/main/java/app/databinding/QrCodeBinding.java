/*
 * Abstract binding for a QR code screen layout with six typed views. These are a back icon, a
 * container, the flGetQr frame, the QR image view, and two text views for size and duration.
 * QrCodeBindingImpl resolves each by id, one of them from a library resource set, and the
 * constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class QrCodeBinding extends ViewDataBinding {
  @NonNull
  public final StkFrameLayout flGetQr;

  @NonNull
  public final ImageView ivGetQrBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final StkRelativeLayout rlContainer;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  public QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout flGetQr, ImageView ivGetQrBack, ImageView ivQrCode,
      StkRelativeLayout rlContainer, TextView tvDuration, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGetQr = flGetQr;
    this.ivGetQrBack = ivGetQrBack;
    this.ivQrCode = ivQrCode;
    this.rlContainer = rlContainer;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
  }
}
