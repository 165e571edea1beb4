/*
 * Typed holder for the ambassador_only_club layout: a join button, a card, two images and two
 * texts are kept from construction, inflate builds an instance from the layout with no parent, and
 * a LockedClubInfo variable is set through an abstract setter and read through a getter.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.LockedClubInfo;

public abstract class AmbassadorOnlyClubBinding extends ViewDataBinding {
  public final Button joinButton;

  public final CardView cardView;

  public final ImageView clubImage;

  public final ImageView badgeImage;

  public final TextView titleText;

  public final TextView descriptionText;

  /**
   * Returned as it is by getLockedClubInfo, so a caller sees null before any value is stored.
   */
  protected LockedClubInfo mLockedClubInfo;

  protected AmbassadorOnlyClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button joinButton, CardView cardView, ImageView clubImage, ImageView badgeImage,
      TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinButton = joinButton;
    this.cardView = cardView;
    this.clubImage = clubImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Left abstract here, so the concrete binding decides how the info reaches the views.
   */
  public abstract void setLockedClubInfo(LockedClubInfo lockedClubInfo);

  public LockedClubInfo getLockedClubInfo() {
    return mLockedClubInfo;
  }

  public static AmbassadorOnlyClubBinding inflate(LayoutInflater inflater) {
    // The one-argument form passes DataBindingUtil's default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmbassadorOnlyClubBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attach is false, so the card is not placed anywhere until the caller
    // adds the binding's root view.
    return ViewDataBinding.<AmbassadorOnlyClubBinding>inflateInternal(inflater, R.layout.ambassador_only_club, null, false, component);
  }
}
