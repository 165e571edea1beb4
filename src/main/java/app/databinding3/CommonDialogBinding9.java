/*
 * Keeps the views of a common dialog layout as final fields assigned once in the constructor: the
 * coordinator root, the inner constraint container, an icon, title and body text, and primary and
 * secondary text. The dialog model is kept alongside them as the bound variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding9 extends ViewDataBinding {
  public final CoordinatorLayout coordinatorRoot;

  public final ConstraintLayout container;

  public final ImageView iconView;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * No setter is declared in this class, so only subclasses or code in this package can write this
   * field.
   */
  protected CommonDialogModel dialogModel;

  protected CommonDialogBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorRoot, ConstraintLayout container, ImageView iconView,
      TextView titleText, TextView bodyText, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorRoot = coordinatorRoot;
    this.container = container;
    this.iconView = iconView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
