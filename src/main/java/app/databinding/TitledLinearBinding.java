/*
 * Exposes a LinearLayout container and a TextView label as final fields, filled once by a subclass
 * constructor; no variables are bound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledLinearBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final TextView label;

  protected TitledLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }
}
