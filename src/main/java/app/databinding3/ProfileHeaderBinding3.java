/*
 * Holds an avatar image and a name text, plus four bindable values. Each value has an abstract
 * setter that a concrete subclass implements, and there is no getter in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

import app.comments.ActionListener;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected String name;

  @Bindable
  protected String avatarUrl;

  /**
   * card holds an ActionListener rather than data, which lets the layout forward events to it.
   */
  @Bindable
  protected ActionListener card;

  @Bindable
  protected UserProfileModel userProfile;

  protected ProfileHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  /**
   * All four setters accept null, which clears the matching value.
   */
  public abstract void setName(@Nullable String name);

  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  public abstract void setCard(@Nullable ActionListener card);

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);
}
