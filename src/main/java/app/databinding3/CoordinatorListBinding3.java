/*
 * Gathers the views of a screen: a CoordinatorLayout, a ConstraintLayout container, a
 * RelativeLayout header, a list, and title, icon and footer views. There are no bindable
 * variables, so the code that owns the binding sets all content on these fields directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorListBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView footerView;

  /**
   * Stores the seven views in the order they are passed; nothing is created or checked here.
   */
  protected CoordinatorListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, CoordinatorLayout coordinator, ConstraintLayout container,
      ImageView iconView, RelativeLayout header, RecyclerView list, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.coordinator = coordinator;
    this.container = container;
    this.iconView = iconView;
    this.header = header;
    this.list = list;
    this.footerView = footerView;
  }
}
