/*
 * Badge row binding with no layout variables: the constructor passes component, root and local
 * field count to ViewDataBinding and keeps the RelativeLayout row, label TextView and badge
 * ImageView as final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBadgeBinding extends ViewDataBinding {

  protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rowLayout, TextView labelText, ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.badgeIcon = badgeIcon;
  }

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView badgeIcon;
}
