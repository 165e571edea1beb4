package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

/**
 * Binding with nine ProfileStatView fields alongside a ScrollView. It declares no layout
 * variables.
 */
public abstract class ProfileScrollBinding extends ViewDataBinding {

  /**
   * Eighteen positional arguments, nine of them ProfileStatView, so a swapped pair still compiles.
   */
  protected ProfileScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView coverImage, ProfileStatView statPosts,
      ProfileStatView statFollowers, ProfileStatView statFollowing, ProfileStatView statLikes,
      ProfileStatView statStreak, ProfileStatView statBadges, ProfileStatView statDaysCount,
      ProfileStatView statTotalPoint, ProfileStatView statDays, ConstraintLayout footerLayout,
      ScrollView scrollView, StateBaseBinding dividerView, TextView primaryText,
      TextView secondaryText, TextView tertiaryText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coverImage = coverImage;
    this.statPosts = statPosts;
    this.statFollowers = statFollowers;
    this.statFollowing = statFollowing;
    this.statLikes = statLikes;
    this.statStreak = statStreak;
    this.statBadges = statBadges;
    // Parameter and field names differ from here on. statDaysCount is stored as statRank,
    // statTotalPoint as statScore, and statDays as statLevel. Callers pass these by parameter
    // position, while reading code uses the field names.
    this.statRank = statDaysCount;
    this.statScore = statTotalPoint;
    this.statLevel = statDays;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.captionText = captionText;
  }

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProfileStatView statPosts;

  @NonNull
  public final ProfileStatView statFollowers;

  @NonNull
  public final ProfileStatView statFollowing;

  @NonNull
  public final ProfileStatView statLikes;

  @NonNull
  public final ProfileStatView statStreak;

  @NonNull
  public final ProfileStatView statBadges;

  @NonNull
  public final ProfileStatView statRank;

  @NonNull
  public final ProfileStatView statScore;

  @NonNull
  public final ProfileStatView statLevel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This holds a StateBaseBinding, not a View, despite its name.
   */
  @NonNull
  public final StateBaseBinding dividerView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView captionText;
}
