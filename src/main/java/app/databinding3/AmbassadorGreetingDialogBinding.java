/*
 * Typed holder for the views of the dialog_ambassador_greeting layout: the constructor stores the
 * close icon, the included header binding and three texts, the static inflate methods create an
 * instance from that layout, and one Boolean variable is set through an abstract setter and read
 * back through a plain getter.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class AmbassadorGreetingDialogBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  /**
   * An included layout's binding, not a View; its views are reached through it.
   */
  public final ProfileHeaderBinding avatarView;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView actionText;

  /**
   * getGreetingShown returns this field as it is, so it reads null until something writes it.
   */
  protected Boolean mGreetingShown;

  protected AmbassadorGreetingDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, ProfileHeaderBinding avatarView, TextView titleText,
      TextView messageText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.avatarView = avatarView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  public static AmbassadorGreetingDialogBinding inflate(LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmbassadorGreetingDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // window or container.
    return ViewDataBinding.<AmbassadorGreetingDialogBinding>inflateInternal(inflater, R.layout.dialog_ambassador_greeting, null, false, component);
  }

  public abstract void setGreetingShown(Boolean greetingShown);

  public Boolean getGreetingShown() {
    return mGreetingShown;
  }
}
