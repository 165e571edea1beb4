/*
 * Holds a ConstraintLayout and a single value TextView, plus a bindable label string.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledValueBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView valueText;

  /**
   * The label is bindable but has no setter here, and no separate label view is exposed, only
   * valueText, so how the label is shown is up to the concrete subclass.
   */
  @Bindable
  protected String mLabel;

  protected LabeledValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.valueText = valueText;
  }
}
