/*
 * Abstract binding for an invited-users banner. The constructor stores, by position, a container,
 * two avatar ImageViews, and title, subtitle and action TextViews. A nullable banner response is
 * its only layout variable, and this class declares no setter for it.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse;

public abstract class InvitedUsersBannerBinding extends ViewDataBinding {

  /**
   * The views are assigned in the order received; the two ImageViews and the three TextViews share
   * types, so swapping them still compiles.
   */
  protected InvitedUsersBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView avatarOne, ImageView avatarTwo, TextView titleText,
      TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView avatarOne;

  @NonNull
  public final ImageView avatarTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @Nullable
  protected InvitedUsersBannerResponse mBanner;
}
