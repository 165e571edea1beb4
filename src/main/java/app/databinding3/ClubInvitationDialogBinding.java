/*
 * Binds the dialog_club_invitation layout: an accept button, a card, a club image and four text
 * views for club name, inviter, member count and date. One ClubInvitationDetailsResponse is
 * bindable; callers inflate the dialog, pass the response to setInvitation and can read it back
 * through getInvitation. The views are final and assigned once in the constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse;

public abstract class ClubInvitationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView clubImage;

  @NonNull
  public final TextView clubNameText;

  @NonNull
  public final TextView inviterText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected ClubInvitationDetailsResponse mInvitation;

  protected ClubInvitationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button acceptButton, CardView card, ImageView clubImage,
      TextView clubNameText, TextView inviterText, TextView memberCountText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.card = card;
    this.clubImage = clubImage;
    this.clubNameText = clubNameText;
    this.inviterText = inviterText;
    this.memberCountText = memberCountText;
    this.dateText = dateText;
  }

  /**
   * Abstract, so the concrete subclass supplies how the response reaches the views; null is
   * allowed.
   */
  public abstract void setInvitation(@Nullable ClubInvitationDetailsResponse invitation);

  /**
   * Reads mInvitation directly, so it is null until a subclass assigns that field.
   */
  public ClubInvitationDetailsResponse getInvitation() {
    return mInvitation;
  }

  @NonNull
  public static ClubInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent, which may be null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClubInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller places getRoot() in the dialog itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_club_invitation, null, false, component);
  }
}
