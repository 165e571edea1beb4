/*
 * Holds the views of a sheet-style dialog: a coordinator root, a content column, an icon, title
 * and message texts, and positive and negative texts. Like the other common dialog bindings, it is
 * bound to a CommonDialogModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogSheetBinding extends ViewDataBinding {
  public final CoordinatorLayout root;

  public final LinearLayout contentLayout;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView positiveText;

  public final TextView negativeText;

  /**
   * No setter or getter is declared here, so the model is read and written only by subclasses or
   * code in this package.
   */
  protected CommonDialogModel mDialogModel;

  protected CommonDialogSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout root, LinearLayout contentLayout, ImageView icon, TextView titleText,
      TextView messageText, TextView positiveText, TextView negativeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
  }
}
