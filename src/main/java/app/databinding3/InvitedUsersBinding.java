/*
 * Holds the views of an invited-users block: five constraint barriers, texts, a progress bar, a
 * content layout, an avatar and a HapticTextView action. It also has four m-prefixed variables and
 * three @Bindable fields. The constructor only stores views, and no setter, getter or inflate
 * method exists in this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.activity.InvitedUsers;
import com.miretra.android.view.widgets.HapticTextView;

import analytics4.UserProfileClickedEvent;

public abstract class InvitedUsersBinding extends ViewDataBinding {
  /**
   * Barriers move with the views they reference and draw nothing themselves.
   */
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final TextView titleText;

  public final Barrier startBarrier;

  public final Barrier endBarrier;

  public final ProgressBar progressBar;

  public final ConstraintLayout contentLayout;

  public final Barrier footerBarrier;

  public final HapticTextView actionButton;

  public final ImageView avatarImage;

  public final TextView countText;

  public final TextView subtitleText;

  protected String mInviterName;

  protected InvitedUsers mInvitedUsers;

  protected String mInviteMessage;

  /**
   * Has the same type as memberProfile below, but the two are separate fields.
   */
  protected UserProfileClickedEvent mInvitationSource;

  @Bindable
  protected analytics4.UserProfileClickedEvent memberProfile;

  @Bindable
  protected java.lang.String description;

  @Bindable
  protected java.lang.String name;

  protected InvitedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, TextView titleText, Barrier startBarrier,
      Barrier endBarrier, ProgressBar progressBar, ConstraintLayout contentLayout,
      Barrier footerBarrier, HapticTextView actionButton, ImageView avatarImage, TextView countText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.titleText = titleText;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.footerBarrier = footerBarrier;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
    this.countText = countText;
    this.subtitleText = subtitleText;
  }
}
