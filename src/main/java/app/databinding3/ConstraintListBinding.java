/*
 * Minimal binding that pairs a ConstraintLayout container with a RecyclerView, both final and set
 * once by the constructor; it declares no variables, so callers fill the list through itemList
 * directly.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ConstraintListBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final RecyclerView itemList;

  protected ConstraintListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemList = itemList;
  }
}
