/*
 * Holds the views of a sub-section item: a top and a bottom CardView, a content RelativeLayout, an
 * actions LinearLayout, avatar and badge images, and the name, detail and action TextViews. The
 * constructor stores each one once in a final field. The subSection model field has no setter in
 * this class.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.SubSectionItem;

public abstract class SubSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView topCard;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  /**
   * Protected, and null until something assigns it.
   */
  protected SubSectionItem subSection;

  /**
   * The two CardViews, the two ImageViews and the three TextViews can each be reordered without a
   * compile error, so the order at the call site is all that keeps them apart.
   */
  protected SubSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView topCard, CardView bottomCard, RelativeLayout contentLayout,
      LinearLayout actionsLayout, ImageView avatarImage, TextView nameText, ImageView badgeImage,
      TextView detailText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.contentLayout = contentLayout;
    this.actionsLayout = actionsLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.detailText = detailText;
    this.actionText = actionText;
  }
}
