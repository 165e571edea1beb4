/*
 * Exposes the icon, the RelativeLayout root and the label of a small item layout as final fields
 * assigned once by the constructor; it declares no bound variables, so any data must be written to
 * the views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeItemBinding extends ViewDataBinding {
  public final TextView labelText;

  public final ImageView iconImage;

  public final RelativeLayout rootLayout;

  protected RelativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout rootLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }
}
