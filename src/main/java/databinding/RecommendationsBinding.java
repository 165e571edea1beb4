/*
 * Holds the views of the recommendations screen as final fields and declares setters for its
 * layout variables, which the implementing binding must provide; the protected m-fields are left
 * for that subclass to store variable values in. Nothing here binds data itself: the constructor
 * passes the component, root and local field count to ViewDataBinding and stores each view.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding3.LockedRecommendationBinding;

import com.miretra.android.appdata.dto.response.PreferencesMismatch;
import com.miretra.android.appdata.dto.response.RecommendationsModel;
import com.miretra.android.view.widgets.HapticButton;
import com.miretra.android.view.widgets.HapticImageView;

/**
 * Abstract binding of fragment_recommendation_container (the recommendations pager screen), with
 * the view names RecommendationContainerFragment uses; app.databinding3.RecommendationsFragmentBinding
 * implements it.
 */
public abstract class RecommendationsBinding extends ViewDataBinding {
  public final HapticButton btnFollowAction;
  public final ConstraintLayout mainContainer;
  public final ConstraintLayout cltToolbar;
  public final FrameLayout frmFollowBtn;
  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, as
   * mismatchUIGroup does for its own views.
   */
  public final Group groupPagerView;
  /** The forward arrow (iv_forward_arrow). */
  public final HapticImageView avatarImage;
  /** The backward arrow (iv_backward_arrow). */
  public final HapticImageView coverImage;
  /**
   * The locked state is an included layout, so it is held as that layout's own binding rather than
   * as a View, and its views are reached through it.
   */
  public final LockedRecommendationBinding layoutLockedState;
  public final LinearLayout actionsRow;
  public final View loaderLayout;
  public final Group mismatchUIGroup;
  public final ProgressBar pgbar;
  public final RelativeLayout rltFollow;
  public final ImageView toolbarActionIcon;
  public final AppCompatImageView toolbarCrossIcon;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView tvMismatchTitle;
  public final TextView tvUpdateCta;
  public final View viewGradient;
  public final ViewPager2 pager;
  public final View viewSeparator;
  public final View viewSeparatorTab;

  /**
   * Values of the layout variables as last stored by the subclass; as Java fields they are null
   * until set.
   */
  protected Boolean mLoading;
  protected PreferencesMismatch mPreferencesMismatch;
  protected Boolean mFollowing;
  protected String mSubtitle;
  protected RecommendationsModel.LockedStatus mLockedStatus;

  /**
   * Arguments follow the parameter order, not the field order: coverImage comes before
   * avatarImage, and each is stored by name, so callers must pass the backward-arrow view as
   * coverImage and the forward-arrow view as avatarImage.
   */
  protected RecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HapticButton btnFollowAction, ConstraintLayout mainContainer, ConstraintLayout cltToolbar,
      FrameLayout frmFollowBtn, Group groupPagerView, HapticImageView coverImage,
      HapticImageView avatarImage, LockedRecommendationBinding layoutLockedState, LinearLayout actionsRow,
      View loaderLayout, Group mismatchUIGroup, ProgressBar pgbar, RelativeLayout rltFollow,
      ImageView toolbarActionIcon, AppCompatImageView toolbarCrossIcon, TextView titleText,
      TextView subtitleText, TextView tvMismatchTitle, TextView tvUpdateCta, View viewGradient,
      ViewPager2 pager, View viewSeparator, View viewSeparatorTab) {
    // The local field count tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollowAction = btnFollowAction;
    this.mainContainer = mainContainer;
    this.cltToolbar = cltToolbar;
    this.frmFollowBtn = frmFollowBtn;
    this.groupPagerView = groupPagerView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.layoutLockedState = layoutLockedState;
    this.actionsRow = actionsRow;
    this.loaderLayout = loaderLayout;
    this.mismatchUIGroup = mismatchUIGroup;
    this.pgbar = pgbar;
    this.rltFollow = rltFollow;
    this.toolbarActionIcon = toolbarActionIcon;
    this.toolbarCrossIcon = toolbarCrossIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvMismatchTitle = tvMismatchTitle;
    this.tvUpdateCta = tvUpdateCta;
    this.viewGradient = viewGradient;
    this.pager = pager;
    this.viewSeparator = viewSeparator;
    this.viewSeparatorTab = viewSeparatorTab;
  }

  public abstract void setPremium(@Nullable Boolean premium);

  public abstract void setPreferencesMismatch(@Nullable PreferencesMismatch preferencesMismatch);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setTitle(@Nullable String title);

  public abstract void setLockedStatus(@Nullable RecommendationsModel.LockedStatus lockedStatus);
}
