/*
 * Binds an icon, a title and a RecyclerView, all final and set once by the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView itemList;

  public final TextView titleText;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView itemList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.itemList = itemList;
    this.titleText = titleText;
  }

  /** The icon under the name the all-conversations screen uses (its header's close icon). */
  public ImageView getHeaderCrossIcon() {
    // Returns the very same instance as the public iconView field, so a change made through either
    // one affects a single view.
    return iconView;
  }
}
