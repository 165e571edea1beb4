/*
 * Binds a fragment layout that has a toolbar include, a filter widget, a list with an empty-state
 * include, and title and subtitle views. It also offers static inflate methods to create it. The
 * one-argument inflate forwards to the two-argument form with the default binding component. That
 * form inflates the layout with no parent and returns the cast result. There are no bindable
 * variables.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget;

public abstract class DorbeDorListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TripleTextBinding toolbar;

  @NonNull
  public final FilterPostWidget postWidget;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  /**
   * Nested binding for the empty state. Showing it instead of the list is left to the owner.
   */
  @NonNull
  public final StateBaseBinding emptyState;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Unlike the field order, root is the first view argument here.
   */
  protected DorbeDorListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, TripleTextBinding toolbar,
      FilterPostWidget postWidget, LinearLayout contentLayout, View divider, RecyclerView list,
      StateBaseBinding emptyState, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbar = toolbar;
    this.postWidget = postWidget;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.list = list;
    this.emptyState = emptyState;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static DorbeDorListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component was set globally through DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DorbeDorListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent set to false returns a detached tree. The caller must add
    // the root view itself, for example by returning getRoot() from onCreateView.
    return (DorbeDorListFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.miretra.android.R.layout.discover_people_list_fragment, null, false, component);
  }
}
