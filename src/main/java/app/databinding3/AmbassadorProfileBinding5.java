/*
 * Declares the views and bindable values for an ambassador profile header: a root layout, an
 * avatar, a name text and a badge image. It also holds the user profile, the ambassador model,
 * three text lines, a streak and a click event kept as badge. The constructor stores the views
 * once. A concrete subclass fills the protected fields through the abstract setters, each of which
 * accepts null.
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

import analytics4.UserProfileClickedEvent;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorProfileBinding5 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView badgeImage;
  /**
   * These fields are protected, so only the implementing subclass writes them. The annotation
   * gives each one a property id that is used when observers are told the value changed.
   */
  @Bindable
  protected UserProfileModel userProfile;

  @Bindable
  protected AmbassadorModel ambassador;

  @Bindable
  protected String headline;

  @Bindable
  protected String subheadline;

  @Bindable
  protected String badgeLabel;

  @Bindable
  protected ProfileStreak streak;

  @Bindable
  protected UserProfileClickedEvent badge;

  protected AmbassadorProfileBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, TextView nameText,
      ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
  }

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  public abstract void setHeadline(@Nullable String headline);

  public abstract void setSubheadline(@Nullable String subheadline);

  public abstract void setBadgeLabel(@Nullable String badgeLabel);
}
