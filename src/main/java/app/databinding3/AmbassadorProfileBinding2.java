/*
 * Exposes three views of an ambassador profile layout (avatar, name text and badge image) and
 * keeps eight bindable values: a user profile, an ambassador model and six strings. No setters or
 * inflate methods exist here, so only a concrete subclass, which passes the views in through the
 * constructor, can fill or read these fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AmbassadorProfileBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @Bindable
  protected UserProfileModel mUserProfile;

  @Bindable
  protected AmbassadorModel mAmbassador;

  @Bindable
  protected String mName;

  @Bindable
  protected String mCity;

  @Bindable
  protected String mBio;

  @Bindable
  protected String contactText;

  @Bindable
  protected String contactImage;

  @Bindable
  protected String ambassadorName;

  protected AmbassadorProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, ImageView badgeImage) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track, and the views
    // are stored only after the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
  }
}
