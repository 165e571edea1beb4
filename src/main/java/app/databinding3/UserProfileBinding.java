/*
 * Exposes an avatar image and name text as final fields and declares a bindable profile model plus
 * name, bio and location strings, none with a setter here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileBinding extends ViewDataBinding {
  /**
   * Only two views are held, so of these variables any that are shown must reach the screen
   * through those two views.
   */
  @Bindable
  protected UserProfileModel userProfile;

  @Bindable
  protected String name;

  @Bindable
  protected String bio;

  @Bindable
  protected String location;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  protected UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
