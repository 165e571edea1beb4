/*
 * Exposes the two views of a coordinator-based list, the CoordinatorLayout root and its
 * RecyclerView, as final fields set once by the constructor; it binds no variables.
 */
package app.databinding3;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorListBinding4 extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final RecyclerView listView;

  protected CoordinatorListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
  }
}
