/*
 * Holds a RecyclerView and a CoordinatorLayout, both final and assigned once in the constructor;
 * the field root is set from the constructor's root parameter, separately from the _root view that
 * the base class returns from getRoot().
 */
package app.databinding3;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorListBinding2 extends ViewDataBinding {
  public final CoordinatorLayout root;

  public final RecyclerView itemList;

  protected CoordinatorListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout root, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.itemList = itemList;
  }
}
