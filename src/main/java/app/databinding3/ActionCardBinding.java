/*
 * Holds direct references to the nine views of an action card, handed in by a data binding
 * subclass through the constructor and exposed as final fields, so callers reach them without view
 * lookups; it declares no bound variables of its own.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActionCardBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView countText;

  public final TextView footerText;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button actionButton;

  public final LinearLayoutCompat actionsLayout;

  public final ConstraintLayout contentLayout;

  /**
   * Arguments arrive in a different order from the field declarations, and several share a type
   * (four TextViews, two ConstraintLayouts), so a caller that swaps two of them still compiles but
   * wires the wrong view; match each argument by its parameter name.
   */
  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconImage, Button actionButton,
      LinearLayoutCompat actionsLayout, ConstraintLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView countText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.actionsLayout = actionsLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.footerText = footerText;
  }
}
