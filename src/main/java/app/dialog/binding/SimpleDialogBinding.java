/*
 * Holds the dialog's view references and three string variables: button text, icon URL and message
 * text. The subclass implements the setters and writes the values into the views. The guideline
 * and the title view are kept only as references.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleDialogBinding extends ViewDataBinding {
  public final Button button;

  public final Guideline guideline;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView messageView;

  /**
   * Set through the subclass setters; all three values are read on every binding pass.
   */
  protected String buttonText;

  protected String iconUrl;

  protected String messageText;

  protected SimpleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Guideline guideline, ImageView iconView, TextView titleView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.guideline = guideline;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  public abstract void setButtonText(String buttonText);

  public abstract void setMessageText(String messageText);
}
