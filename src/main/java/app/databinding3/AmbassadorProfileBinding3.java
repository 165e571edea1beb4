/*
 * Abstract data-binding base for a profile row with an avatar, a badge image and a name. A
 * concrete subclass passes the three inflated views into the constructor, which stores them as
 * final references. The subclass also implements the four setters that receive the ambassador,
 * first name, profile and user id to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorProfileBinding3 extends ViewDataBinding {

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  protected String badgeUserId;

  @NonNull
  public final TextView nameText;

  @Nullable
  protected UserProfileModel profile;

  @NonNull
  protected String firstName;

  @Nullable
  protected AmbassadorModel ambassador;

  @NonNull
  protected String lastName;

  /**
   * The first three arguments go straight to ViewDataBinding; the views must already be inflated
   * and are never reassigned afterward.
   */
  protected AmbassadorProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nameText, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
  }

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  public abstract void setFirstName(@Nullable String firstName);

  public abstract void setProfile(@Nullable UserProfileModel profile);

  public abstract void setUserId(@Nullable String userId);
}
