/*
 * Holds a layout's action button, root constraint layout and a FillPathTextView as typed final
 * fields, with no bindable variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.view.widgets.FillPathTextView;

public abstract class FillPathTextBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FillPathTextView fillPathTextView;

  protected FillPathTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout rootLayout, FillPathTextView fillPathTextView) {
    // The superclass keeps the binding component and root; the three views are assigned
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.fillPathTextView = fillPathTextView;
  }
}
