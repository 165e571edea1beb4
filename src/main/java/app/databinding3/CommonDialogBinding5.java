/*
 * Holds the views of a common dialog layout (a coordinator container, a content layout, a close
 * icon and four texts) and the CommonDialogModel bound to them. This class declares no inflate
 * method, so an instance comes from DataBindingUtil or a subclass; getDialogModel reads the model
 * back.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding5 extends ViewDataBinding {
  public final CoordinatorLayout container;

  public final ConstraintLayout contentLayout;

  public final ImageView closeIcon;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected CommonDialogModel dialogModel;

  protected CommonDialogBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container, ConstraintLayout contentLayout, ImageView closeIcon,
      TextView titleText, TextView messageText, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns the field as it stands: null before any subclass assigns it, otherwise the same model
   * object that was assigned.
   */
  public CommonDialogModel getDialogModel() {
    return dialogModel;
  }
}
