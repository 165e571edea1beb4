/*
 * Profile header binding that keeps only an avatar ImageView and a name TextView. It declares
 * three nullable layout variables, user, display name and bio, each with an abstract setter for a
 * subclass to implement.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileHeaderBinding2 extends ViewDataBinding {

  protected UserProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @Nullable
  protected UserProfileModel mUser;

  @Nullable
  protected String mDisplayName;

  @Nullable
  protected String mBio;

  /**
   * Each of the three setters accepts null, matching the nullable fields.
   */
  public abstract void setUser(@Nullable UserProfileModel user);

  public abstract void setDisplayName(@Nullable String displayName);

  public abstract void setBio(@Nullable String bio);
}
