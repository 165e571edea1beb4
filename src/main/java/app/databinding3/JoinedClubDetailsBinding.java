/*
 * Binding for the joined club details screen: an app bar, two RecyclerViews, a SwipeRefreshLayout
 * and an empty text. inflate builds fragment_joined_club_details without a parent, so the caller
 * attaches or returns getRoot(). getToolbar returns the same AppBarLayout object as appBar.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class JoinedClubDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  /**
   * firstList and secondList share a type, so swapping them still compiles; the subclass must keep
   * this order.
   */
  protected JoinedClubDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView firstList, RecyclerView secondList,
      SwipeRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * Delegates to the two-argument form with the default binding component.
   */
  public static JoinedClubDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JoinedClubDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<JoinedClubDetailsBinding>inflateInternal(inflater, com.miretra.android.R.layout.fragment_joined_club_details, null, false, component);
  }

  /** The screen's toolbar (the app bar), under the name the screen uses. */
  public AppBarLayout getToolbar() {
    return appBar;
  }
}
