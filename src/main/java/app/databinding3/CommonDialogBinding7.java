/*
 * Abstract binding for a common dialog layout: a CoordinatorLayout wraps a ConstraintLayout
 * content area holding a title, a message, two icons, positive and negative button texts and an
 * extra text. Every view is fixed at construction in a public final field. The dialogModel
 * variable is protected and no setter for it is declared here, so a subclass decides how it is
 * filled.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding7 extends ViewDataBinding {
  protected CommonDialogModel dialogModel;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references, so views
   * constrained to it move when those views change size or visibility.
   */
  public final Barrier barrier;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView positiveButtonText;

  public final TextView negativeButtonText;

  public final TextView extraText;

  protected CommonDialogBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout,
      ImageView startIcon, ImageView endIcon, TextView titleText, TextView messageText,
      TextView positiveButtonText, TextView negativeButtonText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveButtonText = positiveButtonText;
    this.negativeButtonText = negativeButtonText;
    this.extraText = extraText;
  }
}
