/*
 * Holds typed references to a dialog layout's views: an icon, a title, a message, a confirm
 * button, a cancel text and a close image. It also holds a slot for the dialog model; a subclass
 * finds the views and writes the model's values into them.
 */
package app.dialog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogBinding extends ViewDataBinding {
  public final AppCompatImageView closeImage;

  public final ImageView icon;

  public final TextView cancelText;

  public final AppCompatButton confirmButton;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  /**
   * Written by the subclass setter and read on each binding pass; the subclass treats a null model
   * as empty values.
   */
  protected CommonDialogModel mDialogModel;

  protected CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, ImageView icon, TextView cancelText, AppCompatButton confirmButton,
      AppCompatTextView messageText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.icon = icon;
    this.cancelText = cancelText;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
