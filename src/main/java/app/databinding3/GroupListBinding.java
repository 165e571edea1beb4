/*
 * Exposes the views of a group list screen: an included coach-mark layout, a content frame, a
 * scroll view, a list, a refresh layout, an icon, and title, subtitle and footer texts. It also
 * keeps one bindable coach-mark model with an abstract setter. All view fields are final and
 * assigned once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.data.model.GroupListCoachMark;

public abstract class GroupListBinding extends ViewDataBinding {
  @Bindable
  protected GroupListCoachMark mCoachMarkModel;

  /**
   * Named rootLayout, although the constructor parameter is called root; both refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included coach-mark layout, with its own views and variables.
   */
  @NonNull
  public final GroupCoachMarkBinding coachMarkInclude;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  /**
   * Receives ten view arguments and assigns root to rootLayout; the other arguments keep their
   * names.
   */
  protected GroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, GroupCoachMarkBinding coachMarkInclude, FrameLayout contentFrame,
      ImageView iconView, NestedScrollView scrollView, RecyclerView list,
      SwipeRefreshLayout refreshLayout, TextView titleView, TextView subtitleView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = root;
    this.coachMarkInclude = coachMarkInclude;
    this.contentFrame = contentFrame;
    this.iconView = iconView;
    this.scrollView = scrollView;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  /**
   * Accepts null; the effect on the views is left to the concrete subclass.
   */
  public abstract void setCoachMarkModel(@Nullable GroupListCoachMark coachMarkModel);
}
