/*
 * Binds a RelativeLayout row of an icon, a label and an arrow icon; the four references are final
 * and assigned once in the constructor, and since the class holds no variables, callers set the
 * label and icons directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public final ImageView iconView;

  public final TextView labelText;

  public final ImageView arrowIcon;

  protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, ImageView iconView, TextView labelText, ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.iconView = iconView;
    this.labelText = labelText;
    this.arrowIcon = arrowIcon;
  }
}
