/*
 * Binding for the switch privacy bottom sheet: a barrier, a confirm button, three images and four
 * texts. It declares no variables. inflate builds switch_privacy_bottom_sheet unattached, so the
 * sheet must set getRoot() as its content.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchPrivacyBottomSheetBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final Button confirmButton;

  public final ImageView iconStart;

  public final ImageView iconEnd;

  public final ImageView imgPoint3;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView actionText;

  public final TextView tvPoint3;

  /**
   * Takes nine views in declaration order. iconStart, iconEnd and imgPoint3 share a type, as do
   * the four TextViews, so the subclass must keep this order.
   */
  protected SwitchPrivacyBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button confirmButton, ImageView iconStart, ImageView iconEnd,
      ImageView imgPoint3, TextView titleText, TextView messageText, TextView actionText,
      TextView tvPoint3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.confirmButton = confirmButton;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.imgPoint3 = imgPoint3;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.tvPoint3 = tvPoint3;
  }

  public static SwitchPrivacyBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchPrivacyBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout id is resolved against the app's R class. With a null parent and false, the root
    // is returned unattached and without parent layout params.
    return ViewDataBinding.<SwitchPrivacyBottomSheetBinding>inflateInternal(inflater, com.miretra.android.R.layout.switch_privacy_bottom_sheet, null, false, component);
  }
}
