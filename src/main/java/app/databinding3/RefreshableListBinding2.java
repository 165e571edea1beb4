/*
 * Holds a ConstraintLayout, a RecyclerView and a SwipeRefreshLayout, with no bindable values, so
 * the refresh listener and the list adapter are set on the public fields.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * This is kept as its own field so callers can attach a refresh listener and call
   * setRefreshing(false) without looking it up from the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected RefreshableListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView list, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }
}
