/*
 * Binds a call-to-action card: a CardView and a ConstraintLayout together with an icon and title,
 * subtitle and action text. View references are final and set once in the constructor, and the
 * CtaCard response object is kept as the bound variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.CtaCard;

public abstract class CtaCardBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final CardView cardView;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  /**
   * No setter is declared in this class for this variable.
   */
  protected CtaCard ctaCard;

  protected CtaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, CardView cardView, ImageView iconView, TextView titleText,
      TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cardView = cardView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}
