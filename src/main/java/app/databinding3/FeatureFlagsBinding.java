/*
 * Holds the views of a screen with a banner, header texts, a list, an included empty-state binding
 * and a footer, plus five Boolean variables that each have an abstract setter. There are no
 * getters and no inflate method here, so outside code can write the flags but cannot read them
 * back.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class FeatureFlagsBinding extends ViewDataBinding {
  /**
   * Takes the constructor parameter named root.
   */
  public final ConstraintLayout rootLayout;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
   */
  public final Guideline guideline;

  public final ImageView bannerImage;

  public final RelativeLayout footerLayout;

  public final RecyclerView itemList;

  /**
   * An included layout's binding, not a View; its views are reached through it.
   */
  public final BaseButtonImageBinding emptyState;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final TextView tertiaryText;

  public final TextView actionText;

  /**
   * These are boxed Booleans, so null is a possible value alongside true and false.
   */
  protected Boolean mShowBanner;

  protected Boolean mShowHeader;

  protected Boolean mShowFooter;

  protected Boolean mShowEmpty;

  protected Boolean mShowActions;

  protected FeatureFlagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Guideline guideline, ImageView bannerImage, RelativeLayout footerLayout,
      RecyclerView itemList, BaseButtonImageBinding emptyState, TextView titleText,
      TextView subtitleText, TextView primaryText, TextView secondaryText, TextView tertiaryText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.guideline = guideline;
    this.bannerImage = bannerImage;
    this.footerLayout = footerLayout;
    this.itemList = itemList;
    this.emptyState = emptyState;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.actionText = actionText;
  }

  public abstract void setShowBanner(Boolean showBanner);

  public abstract void setShowHeader(Boolean showHeader);

  public abstract void setShowFooter(Boolean showFooter);

  public abstract void setShowActions(Boolean showActions);

  public abstract void setShowEmpty(Boolean showEmpty);
}
