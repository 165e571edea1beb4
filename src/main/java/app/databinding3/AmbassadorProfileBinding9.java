/*
 * Keeps the four views of a profile row (root, avatar, name, badge) and seven nullable variables
 * that a data binding subclass reads when it fills them. The constructor only stores the views and
 * binds nothing. Outside this package and its subclasses, data can be supplied only through the
 * four abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import analytics4.UserProfileClickedEvent;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorProfileBinding9 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final ImageView badgeImage;

  /**
   * Only userProfile, ambassador, name and subtitle have setters declared here; avatarUrl, streak
   * and profileModel can be assigned only from a subclass or from this package.
   */
  @Nullable
  protected UserProfileModel userProfile;

  @Nullable
  protected AmbassadorModel ambassador;

  @Nullable
  protected String name;

  @Nullable
  protected String avatarUrl;

  @Nullable
  protected String subtitle;

  @Nullable
  protected ProfileStreak streak;

  @Nullable
  protected UserProfileClickedEvent profileModel;

  protected AmbassadorProfileBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, TextView nameText, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
  }

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  public abstract void setName(@Nullable String name);

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  public abstract void setSubtitle(@Nullable String subtitle);
}
