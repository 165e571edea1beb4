/*
 * Holds the EditText, its FrameLayout container, two separator views, a clear icon and a hint
 * TextView of a search input. There is no model field, so text and hint state live in the views
 * themselves.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView hintText;

  /**
   * topSeparator and separator are both plain View parameters, so swapping them compiles and
   * silently exchanges the two fields.
   */
  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, FrameLayout container, View topSeparator, View separator,
      ImageView clearIcon, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.container = container;
    this.topSeparator = topSeparator;
    this.separator = separator;
    this.clearIcon = clearIcon;
    this.hintText = hintText;
  }
}
