/*
 * Holds an avatar image and name text for a profile header and declares setters for the profile, a
 * title and a subtitle, which a subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class UserProfileHeaderBinding extends ViewDataBinding {
  protected UserProfileModel mUserProfile;

  protected String mTitleValue;

  protected String mSubtitleValue;

  public final ImageView avatarImage;

  public final TextView nameText;

  protected UserProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  /**
   * setTitle and setSubtitle pair with mTitleValue and mSubtitleValue; the setter names drop the
   * Value suffix.
   */
  public abstract void setUserProfile(UserProfileModel userProfile);

  public abstract void setTitle(String titleValue);

  public abstract void setSubtitle(String subtitleValue);
}
