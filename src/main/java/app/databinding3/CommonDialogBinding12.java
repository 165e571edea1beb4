/*
 * Holds references to the views of a shared dialog layout, from the outer coordinator down to a
 * card, an icon, title and message texts, a close image, a Lottie animation view and three action
 * texts, along with one bindable CommonDialogModel. No setter or inflate method is declared, so
 * the model field is reachable only from subclasses and code in this package, and the instance
 * must come from elsewhere.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding12 extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * An ImageView, not a Button, so any click handling must be set on it as a plain view.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Nothing in this class loads or starts the animation; the code that shows the dialog must set
   * and play it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView dismissText;

  @Bindable
  protected CommonDialogModel commonDialog;

  /**
   * Views are assigned by position only; two ConstraintLayouts, two ImageViews and five TextViews
   * share types, so swapped arguments of the same type compile but bind the wrong view.
   */
  protected CommonDialogBinding12(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout bodyLayout,
      CardView card, ImageView iconImage, TextView titleText, TextView messageText,
      ImageView closeButton, LottieAnimationView animationView, RelativeLayout buttonLayout,
      TextView primaryText, TextView secondaryText, TextView dismissText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.bodyLayout = bodyLayout;
    this.card = card;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeButton = closeButton;
    this.animationView = animationView;
    this.buttonLayout = buttonLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.dismissText = dismissText;
  }
}
