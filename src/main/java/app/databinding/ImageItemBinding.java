/*
 * Gives access to one icon image view and declares a ValuesItem variable that subclasses store
 * through setItem; the icon is fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.photos.model.ValuesItem;

public abstract class ImageItemBinding extends ViewDataBinding {

  public final ImageView icon;

  protected ValuesItem item;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setItem( ValuesItem item);

}
