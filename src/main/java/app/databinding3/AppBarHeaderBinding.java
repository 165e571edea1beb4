/*
 * Wraps a header built from an AppBarLayout, a content frame, cover and avatar images and a nested
 * UserProfileBaseBinding for an included header view. Two values are bindable, a user profile and
 * a title, and each is set through an abstract setter that a concrete subclass implements.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.miretra.android.lwcore.model.UserProfileModel;

public abstract class AppBarHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * This is a nested binding object rather than a View, so the included layout's views are reached
   * through it.
   */
  @NonNull
  public final UserProfileBaseBinding headerView;

  @Bindable
  protected UserProfileModel mUserProfile;

  @Bindable
  protected String mTitle;

  protected AppBarHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout contentFrame, ImageView coverImage, ImageView avatarImage,
      UserProfileBaseBinding headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.headerView = headerView;
  }

  /**
   * The annotation allows null, and how a null profile is shown is left to the implementing
   * subclass.
   */
  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  public abstract void setTitle(@Nullable String title);
}
