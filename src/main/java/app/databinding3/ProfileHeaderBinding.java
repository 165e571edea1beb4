/*
 * Exposes the root, avatar, name and badge views of a profile header layout and declares bindable
 * profile, ambassador, streak, presenter and string variables that a concrete subclass reads when
 * binding. Values come in through the abstract setters, and four of them are read back through
 * plain getters that return the fields unchanged.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

import analytics4.UserProfileClickedEvent;

/**
 * Binds a user, an ambassador, a streak, a presenter and three strings. Setters are declared only
 * for ambassador, title, user, subtitle and bio; streak and presenter have none here.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  /**
   * Null until setUser is called; getUser returns it.
   */
  @Bindable
  protected UserProfileModel user;

  @Bindable
  protected AmbassadorModel ambassador;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String bio;

  /**
   * No setter is declared here, so it is written only by a subclass or this package.
   */
  @Bindable
  protected ProfileStreak streak;

  @Bindable
  protected UserProfileClickedEvent presenter;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Bindable like the others but declared after the views; it has no setter or getter here.
   */
  @Bindable
  protected String handle;

  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, TextView nameText,
      ImageView badgeImage) {
    // The superclass runs first; then the four view fields are assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
  }

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  public abstract void setTitle(@Nullable String title);

  public abstract void setUser(@Nullable UserProfileModel user);

  /**
   * Has a setter but no getter in this class.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setBio(@Nullable String bio);

  /**
   * Returns the field directly; null until setAmbassador stores a value.
   */
  @Nullable
  public AmbassadorModel getAmbassador() {
    return ambassador;
  }

  @Nullable
  public UserProfileModel getUser() {
    return user;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Returns the bio field as it stands.
   */
  @Nullable
  public String getBio() {
    return bio;
  }
}
