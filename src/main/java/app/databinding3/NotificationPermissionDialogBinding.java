/*
 * Binds the dialog_notification_permission layout: an icon, an allow button and three text views,
 * plus two bindable strings for the title and message. Values go in through the abstract setTitle
 * and setMessage and come back through getTitle and getMessage, which read the titleValue and
 * messageValue fields. The static inflate methods create the binding detached from any parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class NotificationPermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatButton allowButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView laterText;

  @Bindable
  protected String titleValue;

  @Bindable
  protected String messageValue;

  protected NotificationPermissionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, AppCompatButton allowButton, TextView titleText,
      TextView messageText, TextView laterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.allowButton = allowButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.laterText = laterText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMessage(@Nullable String message);

  /**
   * Returns whatever titleValue holds, which is null until something stores a value there.
   */
  @Nullable
  public String getTitle() {
    return titleValue;
  }

  /**
   * Same pattern as getTitle, reading messageValue directly.
   */
  @Nullable
  public String getMessage() {
    return messageValue;
  }

  @NonNull
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToParent false, so the caller places the root, for example by handing
    // it to a dialog as its view.
    return ViewDataBinding.<NotificationPermissionDialogBinding>inflateInternal(inflater, R.layout.dialog_notification_permission, null, false, component);
  }
}
