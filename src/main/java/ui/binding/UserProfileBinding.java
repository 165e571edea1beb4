/*
 * Declares the user-profile view: eleven non-null views plus an observable UserProfileModel that
 * the concrete binding uses to fill the camera icon and bio text. Callers inflate it with
 * Layouts.USER_PROFILE under a parent they choose. They set the model through setUserProfile and
 * read it back with getUserProfile.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.resources.Layouts;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView bioText;

  /**
   * May be null; the subclass still passes it to its view helpers as is.
   */
  @Nullable
  @Bindable
  protected UserProfileModel userProfile;

  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, ConstraintLayout rootLayout, ImageView avatarImage, ImageView editIcon,
      ImageView cameraIcon, LinearLayout detailsLayout, TextView titleText, TextView emailText,
      TextView phoneText, TextView addressText, TextView bioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.editIcon = editIcon;
    this.cameraIcon = cameraIcon;
    this.detailsLayout = detailsLayout;
    this.titleText = titleText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.bioText = bioText;
  }

  /**
   * Implementations also start observing the new model, so later property changes on it can
   * refresh the views.
   */
  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout parameters, and the view is added to it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileBinding>inflateInternal(inflater, Layouts.USER_PROFILE, root, attachToRoot, component);
  }

  @Nullable
  public UserProfileModel getUserProfile() {
    // Returns the last value passed to setUserProfile, or null if it has not been called.
    return userProfile;
  }

  // The views under the names the send-note screen uses.
  public EditText getEdttxtSendNoteContent() {
    // Returns the nameInput field itself, not another view.
    return nameInput;
  }

  public ImageView getImgvwSendNoteCta() {
    // Returns the avatarImage field itself.
    return avatarImage;
  }
}
