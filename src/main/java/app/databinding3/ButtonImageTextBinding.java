/*
 * Holds the views of a layout with a confirm button, a cross image and a request text as typed
 * final fields, so callers reach them without looking them up by id.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final TextView requestText;

  protected ButtonImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ImageView crossButton, TextView requestText) {
    // The superclass keeps the binding component, the root view and the count of observed local
    // fields; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.crossButton = crossButton;
    this.requestText = requestText;
  }
}
