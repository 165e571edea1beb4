/*
 * Holds references for a settings screen layout. The constructor forwards component, root and
 * local field count to ViewDataBinding, then stores a ConstraintLayout with an ImageView, nine
 * rows typed PhotoHeaderBinding, a footer ConstraintLayout, a ScrollView, a StateBaseBinding and
 * four TextViews. Nothing in the class reads or changes these references after construction;
 * callers reach each view through its public final field.
 */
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
 * Settings screen binding: nine settings rows (view_settings_item) alongside a ScrollView. It
 * declares no layout variables.
 */
public abstract class ProfileScrollBinding extends ViewDataBinding {

  /**
   * Eighteen positional arguments, nine of them settings rows, so a swapped pair still compiles.
   */
  protected ProfileScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLogout, ImageView icLogout, PhotoHeaderBinding itemAboutLw,
      PhotoHeaderBinding itemPermission, PhotoHeaderBinding itemInviteFriend, PhotoHeaderBinding itemEditProfile,
      PhotoHeaderBinding itemHelpCenter, PhotoHeaderBinding itemAccount, PhotoHeaderBinding itemPrivacy,
      PhotoHeaderBinding itemAmbassadorAction, PhotoHeaderBinding itemSendFeedback, ConstraintLayout footerLayout,
      ScrollView scrollView, StateBaseBinding dividerView, TextView primaryText,
      TextView secondaryText, TextView tertiaryText, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLogout = clLogout;
    this.icLogout = icLogout;
    this.itemAboutLw = itemAboutLw;
    this.itemPermission = itemPermission;
    this.itemInviteFriend = itemInviteFriend;
    this.itemEditProfile = itemEditProfile;
    this.itemHelpCenter = itemHelpCenter;
    this.itemAccount = itemAccount;
    this.itemPrivacy = itemPrivacy;
    this.itemAmbassadorAction = itemAmbassadorAction;
    this.itemSendFeedback = itemSendFeedback;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.captionText = captionText;
  }

  /**
   * clLogout is the first of two ConstraintLayout arguments; footerLayout, the other, comes after
   * the nine rows, and swapping them would still compile.
   */
  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ImageView icLogout;

  @NonNull
  public final PhotoHeaderBinding itemAboutLw;

  @NonNull
  public final PhotoHeaderBinding itemPermission;

  @NonNull
  public final PhotoHeaderBinding itemInviteFriend;

  @NonNull
  public final PhotoHeaderBinding itemEditProfile;

  @NonNull
  public final PhotoHeaderBinding itemHelpCenter;

  @NonNull
  public final PhotoHeaderBinding itemAccount;

  @NonNull
  public final PhotoHeaderBinding itemPrivacy;

  @NonNull
  public final PhotoHeaderBinding itemAmbassadorAction;

  @NonNull
  public final PhotoHeaderBinding itemSendFeedback;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * dividerView has type StateBaseBinding, the same type InvitedByYouFragmentBinding uses for
   * stateView, not View.
   */
  @NonNull
  public final StateBaseBinding dividerView;

  /**
   * primaryText through captionText are four same-typed TextViews stored in argument order.
   */
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView captionText;
}
