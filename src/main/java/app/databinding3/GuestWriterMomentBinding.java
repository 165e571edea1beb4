/*
 * Abstract binding for a guest-writer or moment card: a ConstraintLayout root with content and
 * footer areas, three images, an included header binding, and title, subtitle, date and count
 * texts. Every view is assigned once in the constructor and cannot be replaced afterwards because
 * the fields are final. The writer name and the GuestWriterAndMomentDto are protected variables
 * with no setter declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.clubs.GuestWriterAndMomentDto;

public abstract class GuestWriterMomentBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView avatarImage;

  public final ImageView badgeImage;

  public final ImageView iconImage;

  /**
   * An included layout held as a binding, so its views are reached through momentHeader rather
   * than through this class's fields.
   */
  public final UserProfileHeaderBinding2 momentHeader;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView countText;

  protected String writerName;

  protected GuestWriterAndMomentDto guestWriterMoment;

  protected GuestWriterMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, ImageView badgeImage, ImageView iconImage,
      UserProfileHeaderBinding2 momentHeader, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, TextView titleText, TextView subtitleText, TextView dateText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.momentHeader = momentHeader;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.countText = countText;
  }
}
