/*
 * Binds a welcome popup layout. Seven views are stored as final fields, the popup model is read
 * through getWelcomePopup and written through the abstract setWelcomePopup, and two static inflate
 * methods build an instance from the club_ob_fill_in_bottom_sheet layout. The one-argument inflate
 * delegates to the two-argument one, passing the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.WelcomePopup2;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class ClubWelcomePopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FillPathTextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView linkText;

  /**
   * Returned as-is by getWelcomePopup, and null until something assigns it.
   */
  protected WelcomePopup2 welcomePopup;

  public WelcomePopup2 getWelcomePopup() {

      return welcomePopup;

  }

  protected ClubWelcomePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button confirmButton, ConstraintLayout rootLayout,
      FillPathTextView messageText, TextView hintText, TextView footerText, TextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.linkText = linkText;
  }

  /**
   * Left to the concrete subclass, which decides how the popup's values are pushed into the views.
   */
  public abstract void setWelcomePopup(@Nullable WelcomePopup2 welcomePopup);

  @NonNull
  public static ClubWelcomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClubWelcomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToParent set to false, so the returned root is detached and
    // has no parent layout params, and the caller must add it to a window or container. The cast
    // throws ClassCastException if the layout yields a binding of another type.
    return (ClubWelcomePopupBinding) ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.club_ob_fill_in_bottom_sheet, null, false, bindingComponent);
  }
}
