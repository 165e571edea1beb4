/*
 * Holds typed references to a layout with an animation, a divider, and cancel, confirm, message,
 * title and footer texts, plus a dialog model slot. It only stores the views passed to its
 * constructor and leaves finding them and binding the model to a subclass.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class LottieTextBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final View divider;

  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView messageText;

  public final TextView titleText;

  public final TextView footerText;

  /**
   * Model slot for a subclass to read when binding; this class never reads or writes it.
   */
  protected CommonDialogModel mDialogModel;

  protected LottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, View divider, TextView cancelText, TextView confirmText,
      TextView messageText, TextView titleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.divider = divider;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.footerText = footerText;
  }
}
