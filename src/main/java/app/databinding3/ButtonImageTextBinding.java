package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a button, an icon and a text. Nothing is bindable, so the views never change after
 * construction.
 */
public abstract class ButtonImageTextBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView actionText;

  protected ButtonImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconImage, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.actionText = actionText;
  }
}
