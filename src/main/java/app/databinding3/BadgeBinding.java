/*
 * Badge layout binding with no layout variables: the constructor hands component, root and local
 * field count to ViewDataBinding and keeps the icon ImageView and label TextView as public final
 * fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeIcon, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
  }

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView badgeText;
}
