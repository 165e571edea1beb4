/*
 * Binding that exposes a constraint root and one label text, and keeps two string variables,
 * primaryValue and secondaryValue, that only a subclass can set because no setter is declared
 * here.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView labelText;

  protected String primaryValue;

  protected String secondaryValue;

  protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }
}
