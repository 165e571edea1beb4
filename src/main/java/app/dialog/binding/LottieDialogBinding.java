/*
 * Holds typed references to a dialog layout with an animation, a divider, and title, message,
 * confirm and cancel texts. It also holds a dialog model slot; the subclass binds the four text
 * views to that model.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class LottieDialogBinding extends ViewDataBinding {
  public final LottieAnimationView animation;

  public final View divider;

  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * Read by the subclass on each binding pass; a null model leaves all four texts null.
   */
  protected CommonDialogModel mDialogModel;

  protected LottieDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, View divider, TextView cancelText, TextView confirmText,
      TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.divider = divider;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
