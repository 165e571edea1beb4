/*
 * Declares the views and bindable values of the layout that inflate creates. These include a
 * header, a profile image, an included location section, two buttons, a progress bar, barriers, a
 * divider and several text rows. The constructor receives each view once and stores it in a final
 * public field. A concrete subclass reads the protected bindable fields and applies them to the
 * views. The static inflate methods build the binding from layout_private_block_match_bs with no
 * parent, so callers attach the root themselves.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.BaseUserLocationBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.FollowersReponseDTO;
import com.miretra.android.appdata.dto.response.OtherUserDetailsModel;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcommonui.view.UserImageView;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.HapticButton;

public abstract class PrivateBlockMatchBsBinding extends ViewDataBinding {
    /**
     * The two barriers are ConstraintLayout helpers that position other views. They are held as
     * fields but draw nothing.
     */
    @NonNull
    public final Barrier barrierTop;
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final HapticButton primaryButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final UserImageView profileImage;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * This is a nested binding for an included layout, not a view, so it has its own variables and
     * its own bind cycle.
     */
    @NonNull
    public final BaseUserLocationBinding userLocationBinding;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
  /**
   * These fields are protected, so the subclass reads them when it binds. The annotation gives
   * each one a property id that is used for change notification.
   */
  @Bindable
  protected LoveMatchBannerModel loveMatchBanner;

  @Bindable
  protected RecommendationsModel recommendations;

  /**
   * Two UserProfileModel values are kept, userProfile and otherUserProfile. Of these, only
   * userProfile has a setter with a matching name declared here.
   */
  @Bindable
  protected UserProfileModel userProfile;

  @Bindable
  protected UserProfileModel otherUserProfile;

  @Bindable
  protected OtherUserDetailsModel.Result.Data.User.ShortBio shortBio;

  @Bindable
  protected PostViewMoreListener postViewMoreListener;

  /**
   * Two UserLocationModel values are kept. setLocation takes a parameter named userLocation, and
   * currentLocation has no setter declared in this class.
   */
  @Bindable
  protected UserLocationModel userLocation;

  @Bindable
  protected UserLocationModel currentLocation;

  @Bindable
  protected Cta cta;

  @Bindable
  protected FollowersReponseDTO followers;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and setBlocked accepts null.
   */
  @Bindable
  protected Boolean blocked;

  protected PrivateBlockMatchBsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTop, Barrier barrierBottom, HapticButton primaryButton,
      Button cancelButton, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, FrameLayout container, AppCompatImageView iconImage,
      ImageView closeImage, ImageView bannerImage, ImageView backgroundImage,
      UserImageView profileImage, LinearLayout actionsLayout, LinearLayout detailsLayout,
      BaseUserLocationBinding userLocationBinding, ProgressBar loadingBar,
      ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView titleText,
      TextView subtitleText, TextView messageText, TextView actionText, TextView countText,
      TextView timeText, TextView footerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.container = container;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.bannerImage = bannerImage;
    this.backgroundImage = backgroundImage;
    this.profileImage = profileImage;
    this.actionsLayout = actionsLayout;
    this.detailsLayout = detailsLayout;
    this.userLocationBinding = userLocationBinding;
    this.loadingBar = loadingBar;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.actionText = actionText;
    this.countText = countText;
    this.timeText = timeText;
    this.footerText = footerText;
    this.divider = divider;
  }

  public abstract void setUserProfile(@Nullable UserProfileModel userProfile);

  public abstract void setLocation(@Nullable UserLocationModel userLocation);

  public abstract void setBlocked(@Nullable Boolean blocked);

  /**
   * Uses the app-wide default binding component, which is the same as calling the two-argument
   * form with that component.
   */
  @NonNull
  public static PrivateBlockMatchBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivateBlockMatchBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is returned detached, and its layout
    // params are not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_private_block_match_bs, null, false, component);
  }
}
