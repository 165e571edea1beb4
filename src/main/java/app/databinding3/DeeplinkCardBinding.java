/*
 * Binds a deeplink card whose ConstraintLayout is positioned with two barriers, a group and a
 * guideline, and which shows three images, a divider and seven text views. Two parts are held by
 * their own binding types instead of plain views. Every reference is final and set in the
 * constructor in parameter order, and the card model is the only bound variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.DeeplinkCardModel;

public abstract class DeeplinkCardBinding extends ViewDataBinding {
  /**
   * Barrier and Guideline are ConstraintLayout helpers that draw nothing; they only take part in
   * positioning other views.
   */
  public final Barrier topBarrier;

  public final Barrier bottomBarrier;

  public final TextView titleText;

  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting
   * visibility on a single member can be overridden by the group.
   */
  public final Group group;

  public final Guideline guideline;

  public final ImageView iconView;

  public final ImageView thumbView;

  public final ImageView arrowView;

  /**
   * These two are binding objects rather than views, so their inner views are reached through
   * these fields' own members.
   */
  public final ClubLocationBinding badgeView;

  public final AmbassadorProfileBinding5 progressView;

  public final View divider;

  public final TextView headerText;

  public final TextView bodyText;

  public final TextView ctaText;

  public final TextView timeText;

  public final TextView tagText;

  public final TextView footerText;

  protected DeeplinkCardModel deeplinkCard;

  protected DeeplinkCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, TextView titleText, ConstraintLayout container,
      Group group, Guideline guideline, ImageView iconView, ImageView thumbView, ImageView arrowView,
      ClubLocationBinding badgeView, AmbassadorProfileBinding5 progressView, View divider,
      TextView headerText, TextView bodyText, TextView ctaText, TextView timeText, TextView tagText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.titleText = titleText;
    this.container = container;
    this.group = group;
    this.guideline = guideline;
    this.iconView = iconView;
    this.thumbView = thumbView;
    this.arrowView = arrowView;
    this.badgeView = badgeView;
    this.progressView = progressView;
    this.divider = divider;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.ctaText = ctaText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.footerText = footerText;
  }
}
