/*
 * Holds a single RecyclerView, final and set once in the constructor; the binding declares no
 * variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlainListBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  protected PlainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }
}
