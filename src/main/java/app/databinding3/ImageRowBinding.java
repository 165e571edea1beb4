/*
 * Abstract data-binding base for a row made of an image, a text and their enclosing
 * RelativeLayout; the constructor forwards the component, root and local field count to
 * ViewDataBinding and keeps the three views as public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
  public final ImageView image;

  public final RelativeLayout container;

  public final TextView text;

  protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RelativeLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.text = text;
  }
}
