/*
 * Holds the views of a summary pop-up and its SummaryPopUpResponse: the constructor stores every
 * view once, the abstract setter leaves binding to the concrete class, and the getter returns the
 * stored response. Unlike the dialog bindings that build themselves from a layout, this class
 * declares no inflate method.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse;

/**
 * Binding for a summary pop-up with a Lottie animation, a close icon, several texts and a view.
 * It is bound to a SummaryPopUpResponse.
 */
public abstract class SummaryPopUpBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final ConstraintLayout contentLayout;

  /**
   * A Lottie view plays nothing until an animation is set on it, and this class sets none.
   */
  public final LottieAnimationView animation;

  public final ImageView closeIcon;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView pointsText;

  public final TextView actionText;

  public final TextView footerText;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  public final View view;

  protected SummaryPopUpResponse mSummaryPopUp;

  protected SummaryPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, ConstraintLayout contentLayout, LottieAnimationView animation,
      ImageView closeIcon, TextView titleText, TextView subtitleText, TextView pointsText,
      TextView actionText, TextView footerText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.animation = animation;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pointsText = pointsText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.view = view;
  }

  public abstract void setSummaryPopUp(SummaryPopUpResponse summaryPopUp);

  /**
   * Returns the field directly, so it is null until a response has been stored.
   */
  public SummaryPopUpResponse getSummaryPopUp() {
    return mSummaryPopUp;
  }
}
