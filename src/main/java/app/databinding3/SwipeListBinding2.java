/*
 * Holds a SwipeRefreshLayout, a RecyclerView, a toolbar layout, content and loading LinearLayouts
 * and four TextViews. It binds no variables, and two accessors expose existing views under
 * alternative names.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeListBinding2 extends ViewDataBinding {
  public final TextView countText;

  public final LinearLayout loadingLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleText;

  public final ConstraintLayout toolbarLayout;

  public final LinearLayout contentLayout;

  public final RecyclerView listView;

  public final TextView footerText;

  public final TextView subtitleText;

  /**
   * Four TextView and two LinearLayout parameters sit among the arguments in a different order
   * from the fields, so a swapped pair of the same type compiles and wires the wrong view; match
   * each argument by its parameter name.
   */
  protected SwipeListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout toolbarLayout, LinearLayout contentLayout,
      LinearLayout loadingLayout, RecyclerView listView, SwipeRefreshLayout refreshLayout,
      TextView subtitleText, TextView countText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.loadingLayout = loadingLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.footerText = footerText;
  }

  /** The list (itemList), under the name UserFragment reads. */
  public RecyclerView getListenerList() {
    return listView;
  }

  /** The empty state's text (tv_samples), under the name UserFragment reads. */
  public TextView getEmptyText() {
    return countText;
  }
}
