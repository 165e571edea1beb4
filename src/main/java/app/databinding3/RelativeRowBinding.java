/*
 * Holds typed references to a row's label, icon, value and two relative layouts; it binds no data,
 * so callers set view contents directly through the public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeRowBinding extends ViewDataBinding {
  public final TextView label;

  public final ImageView icon;

  public final RelativeLayout leftRow;

  public final RelativeLayout rightRow;

  public final TextView value;

  protected RelativeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView icon, RelativeLayout leftRow, RelativeLayout rightRow,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.icon = icon;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.value = value;
  }
}
