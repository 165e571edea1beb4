/*
 * Holds an avatar image and a name text with three nullable variables (a UserProfileModel, a name
 * and an avatar URL), each written through an abstract setter that a subclass implements. The
 * constructor only stores the two views and binds nothing itself.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileBinding8 extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView nameText;

  @Nullable
  protected UserProfileModel userProfile;

  @Nullable
  protected String name;

  @Nullable
  protected String avatarUrl;

  protected UserProfileBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  public abstract void setName(@Nullable String name);

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);
}
