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
import com.miretra.android.lwcore.model.UserProfileModel;

/**
 * Abstract binding for the 116dp profile picture (layout_profile_116dp): an avatar, an initials
 * text shown when there is no image, and an ambassador badge. UserProfileBindingImpl implements
 * the setters.
 */
public abstract class AmbassadorProfileBinding6 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView initials;

  @NonNull
  public final ImageView badge;

  @Bindable
  protected UserProfileModel mUserProfile;

  @Bindable
  protected String mDisplayName;

  /**
   * The click-tracking event sent when the avatar or initials are tapped.
   */
  @Bindable
  protected UserProfileClickedEvent mFilter;

  @Bindable
  protected AmbassadorModel mAmbassador;

  @Bindable
  protected String mName;

  protected AmbassadorProfileBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView avatar, TextView initials, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.initials = initials;
    this.badge = badge;
  }

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  public abstract void setDisplayName(@Nullable String displayName);

  public abstract void setFilter(@Nullable UserProfileClickedEvent filter);

  public abstract void setAmbassador(@Nullable AmbassadorModel ambassador);

  public abstract void setName(@Nullable String name);
}
