/*
 * Abstract binding for a filterable post list. A filter widget and an included triple-text binding
 * sit above a RecyclerView wrapped in a SwipeRefreshLayout, alongside an empty-state layout and
 * title and subtitle texts. It declares no model variables or setters, so callers drive it only
 * through the public view fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget;

public abstract class FilterPostListBinding extends ViewDataBinding {
  public final TripleTextBinding filterModel;

  public final Barrier filterBarrier;

  public final FilterPostWidget filterPost;

  public final LinearLayout emptyLayout;

  public final View divider;

  public final RecyclerView postList;

  /**
   * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called, so whoever
   * starts a refresh on it must clear it when loading ends.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  protected FilterPostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TripleTextBinding filterModel, Barrier filterBarrier, FilterPostWidget filterPost,
      LinearLayout emptyLayout, View divider, RecyclerView postList,
      SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterModel = filterModel;
    this.filterBarrier = filterBarrier;
    this.filterPost = filterPost;
    this.emptyLayout = emptyLayout;
    this.divider = divider;
    this.postList = postList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
