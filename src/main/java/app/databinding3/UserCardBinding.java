/*
 * Abstract binding for a user card. It stores an avatar ImageView and name, subtitle and bio
 * TextViews from its constructor. It declares the user model, display name and biography as
 * nullable layout variables, with no setters in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserCardBinding extends ViewDataBinding {

  /**
   * The three TextViews share a type, so their argument order is not checked by the compiler.
   */
  protected UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, TextView subtitleText, TextView bioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.bioText = bioText;
  }

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bioText;

  @Nullable
  protected UserProfileModel mUser;

  @Nullable
  protected String mDisplayName;

  @Nullable
  protected String mBiography;
}
