/*
 * Binding for a single row: a constraint layout holding an image and a text, with a rowTitle
 * string that only a subclass can assign, as no setter is declared.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContainerBinding extends ViewDataBinding {
  public final ConstraintLayout rowLayout;

  public final ImageView rowImage;

  public final TextView rowText;

  protected String rowTitle;

  protected ItemContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rowLayout, ImageView rowImage,
      TextView rowText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.rowImage = rowImage;
    this.rowText = rowText;
  }
}
