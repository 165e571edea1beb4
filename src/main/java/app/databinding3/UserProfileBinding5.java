/*
 * Exposes a user profile block made of an avatar, a LinearLayout info container and name and bio
 * texts. It binds one UserProfileModel through the abstract setUserProfile, which a concrete
 * subclass implements to drive these views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileBinding5 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView bioText;

  /**
   * No getter is declared, so outside code can set the profile but cannot read it back through
   * this type.
   */
  @Bindable
  protected UserProfileModel mUserProfile;

  protected UserProfileBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout infoContainer, TextView nameText, TextView bioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.infoContainer = infoContainer;
    this.nameText = nameText;
    this.bioText = bioText;
  }

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);
}
