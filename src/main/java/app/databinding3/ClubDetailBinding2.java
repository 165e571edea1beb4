/*
 * Holds direct references to a club detail screen's cover, logo and badge images and its name and
 * description text, all set once by the constructor, plus a bound club model and a joined flag.
 * The three share-related views are not kept as fields; their getters look them up from the root
 * view on each call.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.ClubDetailModel;

public abstract class ClubDetailBinding2 extends ViewDataBinding {
  public final ImageView coverImage;

  public final ImageView logoImage;

  public final ImageView badgeImage;

  public final TextView nameText;

  public final TextView descriptionText;

  protected ClubDetailModel clubDetail;

  /**
   * As a primitive field it reads false until something assigns it.
   */
  protected boolean joined;

  protected ClubDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ImageView logoImage, ImageView badgeImage, TextView nameText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  /** The club's share button and, for the share experiment, its icon and title. */
  public ImageView getImgClubShare() {
    // Searches the root's view tree by id on every call, and returns null if that id is absent
    // from the inflated layout.
    return getRoot().findViewById(com.miretra.android.R.id.img_club_share);
  }

  public ImageView getIvClubShareIcon() {
    return getRoot().findViewById(com.miretra.android.R.id.iv_club_share_icon);
  }

  public TextView getTxtClubTitle() {
    return getRoot().findViewById(com.miretra.android.R.id.txt_club_title);
  }
}
