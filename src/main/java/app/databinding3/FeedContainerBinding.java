/*
 * Abstract feed-screen binding: a ConstraintLayout root, a FrameLayout container, a RecyclerView
 * for the feed and an included header binding, all fixed at construction. It has no model
 * variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class FeedContainerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout containerLayout;

  public final RecyclerView feedList;

  /**
   * An included layout exposed as its own binding, so header views are reached through
   * headerView's fields.
   */
  public final BaseButtonImageBinding headerView;

  protected FeedContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout containerLayout, RecyclerView feedList,
      BaseButtonImageBinding headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.feedList = feedList;
    this.headerView = headerView;
  }
}
