/*
 * Single-TextView binding that carries count and label variables; count is a boxed Integer, so
 * unlike an int it can hold null.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountLabelBinding extends ViewDataBinding {
  public final TextView countText;

  protected Integer count;

  protected String label;

  protected CountLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
  }
}
