/*
 * Holds the eight views of a scrolling form with a text input as final fields. It declares no
 * bindable variable, so it carries only view references, all set once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FormScrollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * iconView and closeIcon are both ImageView and sit far apart in this list. Passing them swapped
   * compiles and silently exchanges which field holds which image.
   */
  protected FormScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, ImageView iconView, FrameLayout contentFrame, View dividerView,
      ImageView closeIcon, NestedScrollView scrollView, TextView titleText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentFrame = contentFrame;
    this.dividerView = dividerView;
    this.hintText = hintText;
    this.iconView = iconView;
    this.inputText = inputText;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }
}
