/*
 * Abstract data-binding base for a promo card: it keeps the card's action button, container, icon,
 * label and separator as public final fields, set once in the constructor after ViewDataBinding
 * receives the binding component, root and local field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.explore.AnswerTodayPromoCardModel;
import com.miretra.android.view.widgets.HapticButton;

public abstract class PromoCardBinding3 extends ViewDataBinding {

  public final HapticButton actionButton;
  public final ConstraintLayout container;
  public final ImageView icon;
  public final TextView label;
  public final View separator;

  /**
   * Card model slot for subclasses; this class neither assigns nor reads it, so it stays null
   * unless a subclass sets it.
   */
  protected AnswerTodayPromoCardModel mPromoCard;

  protected PromoCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      HapticButton actionButton, ConstraintLayout container,
      ImageView icon, TextView label, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.separator = separator;
  }
}
