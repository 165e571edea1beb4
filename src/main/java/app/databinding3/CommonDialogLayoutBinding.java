/*
 * Holds the views of a general dialog layout bound to a CommonDialogModel: an icon, a progress
 * bar, title and message texts, three buttons and a footer, all stored once by the constructor. No
 * inflate method, setter or getter is declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * The three action buttons are plain TextViews rather than Button widgets.
   */
  public final TextView positiveButton;

  public final TextView negativeButton;

  public final TextView neutralButton;

  public final TextView footerText;

  /**
   * Only subclasses and the package can reach the model, because this class gives it no accessor.
   */
  protected CommonDialogModel mDialogModel;

  protected CommonDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, ProgressBar progressBar, TextView titleText,
      TextView messageText, TextView positiveButton, TextView negativeButton, TextView neutralButton,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.footerText = footerText;
  }
}
