/*
 * Binding for a list screen: root, toolbar and content constraint layouts, a header text, a
 * RecyclerView, a SwipeRefreshLayout and an empty text. getRvMylongwalks returns recyclerList
 * under a second name.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout toolbarLayout;

  public final ConstraintLayout contentLayout;

  public final TextView headerText;

  public final RecyclerView recyclerList;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  /**
   * The three ConstraintLayout parameters come first and in this order; swapping rootLayout,
   * toolbarLayout or contentLayout compiles without complaint.
   */
  protected RefreshListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      ConstraintLayout toolbarLayout, ConstraintLayout contentLayout,
      TextView headerText, RecyclerView recyclerList,
      SwipeRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbarLayout = toolbarLayout;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /** The rv_mylongwalks list (as MyMireTraBinding maps it) under its id's name, which the conversation feed uses. */
  public RecyclerView getRvMylongwalks() {
    // Returns the field itself, so code using either name works on the same list, and changes made
    // through one name are seen through the other.
    return recyclerList;
  }
}
