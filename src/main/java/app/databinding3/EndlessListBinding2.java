/*
 * Holds the views of a paged list screen: a progress bar, a container, an EndlessRecyclerView, a
 * swipe-refresh layout and an empty-state text. There are no bindable variables, so the owner
 * switches the loading, refresh and empty states on these views itself.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.view.widgets.EndlessRecyclerView;

public abstract class EndlessListBinding2 extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EndlessRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyView;

  /**
   * Stores the five views as they are given; none is created or checked here.
   */
  protected EndlessListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout container, EndlessRecyclerView list,
      SwipeRefreshLayout refreshLayout, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }
}
