/*
 * Binds one row of a following list: it exposes the row's follow button, avatar, progress bar,
 * name and an included ambassador layout, and declares bindable user id, following item and
 * presenter variables. Static inflate methods build the binding from the item_followings_layout
 * resource without a parent view.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO;

import analytics4.UserProfileClickedEvent;

public abstract class FollowingItemBinding extends ViewDataBinding {
  @Bindable
  protected String userId;

  @Bindable
  protected FollowingItemDTO following;

  @Bindable
  protected UserProfileClickedEvent presenter;

  @NonNull
  public final Button followButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Binding of an included layout; its own views are reached through this object.
   */
  @NonNull
  public final AmbassadorProfileBinding4 ambassadorProfile;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  protected FollowingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button followButton, ImageView avatarImage, AmbassadorProfileBinding4 ambassadorProfile,
      RelativeLayout container, ProgressBar progressBar, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.ambassadorProfile = ambassadorProfile;
    this.container = container;
    this.progressBar = progressBar;
    this.nameText = nameText;
  }

  /**
   * Abstract; the concrete subclass stores the id. Null is allowed.
   */
  public abstract void setUserId(@Nullable String userId);

  /**
   * Abstract like setUserId; the presenter variable has no setter declared here.
   */
  public abstract void setFollowing(@Nullable FollowingItemDTO following);

  /**
   * Delegates to the two-argument form with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; callers normally go through the one-argument form, which passes the default
   * component.
   */
  @Deprecated
  @NonNull
  public static FollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_followings_layout, null, false, component);
  }
}
