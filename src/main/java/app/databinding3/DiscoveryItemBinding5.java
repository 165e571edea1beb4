/*
 * Gathers the views of a discovery card: a CardView, nested LinearLayout and RelativeLayout
 * containers, title, subtitle, member count, footer and badge texts, a cover image, and the
 * binding of an included club-info layout. Every reference is final and is set once in the
 * constructor. The discoveryItem model field has no setter here.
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

import com.miretra.android.flow.clubs.model.DiscoveryItemData;

public abstract class DiscoveryItemBinding5 extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * A nested binding rather than a View; the included layout's views are reached through this
   * object.
   */
  @NonNull
  public final AnsweredByBinding2 clubInfo;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView badgeText;

  /**
   * Protected and never set in this class, so it stays null until something assigns it.
   */
  protected DiscoveryItemData discoveryItem;

  /**
   * Five TextView parameters share a type, so the call site must keep title, subtitle, member
   * count, footer and badge in exactly this order.
   */
  protected DiscoveryItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AnsweredByBinding2 clubInfo, LinearLayout innerLayout,
      RelativeLayout container, TextView titleText, TextView subtitleText, TextView memberCountText,
      ImageView coverImage, TextView footerText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.clubInfo = clubInfo;
    this.innerLayout = innerLayout;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.memberCountText = memberCountText;
    this.coverImage = coverImage;
    this.footerText = footerText;
    this.badgeText = badgeText;
  }
}
