/*
 * Typed holder for the club_header_item layout: a card, two constraint layouts, an image and two
 * texts are stored at construction, and inflate builds an instance from the layout with no parent.
 * The JoinedClubsHeader variable has no setter or getter in this class, so it is reachable only
 * from subclasses and the package.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.flow.clubs.model.JoinedClubsHeader;

public abstract class ClubHeaderItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout infoLayout;

  public final ImageView clubImage;

  public final TextView titleText;

  public final TextView countText;

  protected JoinedClubsHeader mJoinedClubsHeader;

  protected ClubHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout contentLayout, ConstraintLayout infoLayout,
      ImageView clubImage, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.infoLayout = infoLayout;
    this.clubImage = clubImage;
    this.titleText = titleText;
    this.countText = countText;
  }

  public static ClubHeaderItemBinding inflate(LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClubHeaderItemBinding inflate(LayoutInflater inflater, Object component) {
    // The root is returned unattached, so a list adapter or other caller must add it to its
    // parent.
    return ViewDataBinding.<ClubHeaderItemBinding>inflateInternal(inflater, R.layout.club_header_item, null, false, component);
  }
}
