/*
 * Holds references to three dividers and four text views of a details layout, each assigned once
 * in the constructor from views the subclass resolves. It declares no variables and no inflate
 * method, so the subclass is built directly from an inflated root.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final TextView footerText;

  public final View middleDivider;

  public final TextView subtitleText;

  public final View topDivider;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Views are stored in parameter order, dividers first, which differs from the field order.
   */
  protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, View middleDivider, View topDivider, TextView titleText,
      TextView subtitleText, TextView valueText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
  }
}
