/*
 * Holds the views of an invitation pager (a root, left and right arrows, an indicator layout with
 * a circular page indicator, a footer, three texts and a ViewPager) with an InvitationModel
 * variable. Only the constructor is declared, so neither the pager's adapter nor the link between
 * indicator and pager is made here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.miretra.android.appdata.dto.request.remoteConfig.InvitationModel;
import com.miretra.android.view.widgets.CircularPagerIndicator;

public abstract class InvitationPagerBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter named root.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView leftArrow;

  public final ImageView rightArrow;

  public final ConstraintLayout indicatorLayout;

  public final CircularPagerIndicator pageIndicator;

  public final ConstraintLayout footerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  /**
   * This class gives the pager no adapter, and it shows no pages until one is attached.
   */
  public final ViewPager pager;

  protected InvitationModel mInvitation;

  protected InvitationPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView leftArrow, ImageView rightArrow,
      ConstraintLayout indicatorLayout, CircularPagerIndicator pageIndicator,
      ConstraintLayout footerLayout, TextView titleText, TextView subtitleText, TextView actionText,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.indicatorLayout = indicatorLayout;
    this.pageIndicator = pageIndicator;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.pager = pager;
  }
}
