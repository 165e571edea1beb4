/*
 * Holds the views of an explore list section, a root container, a recycler list and two text
 * views, with two bindable values: the ExploreListModel and a loading flag.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.explore.ExploreListModel;

public abstract class ExploreListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The RecyclerView shows nothing until code gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected ExploreListModel exploreList;

  /**
   * A boxed Boolean, so it can be null besides true or false; unboxing a null value in code throws
   * a NullPointerException.
   */
  @Bindable
  protected Boolean loading;

  protected ExploreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView itemsList, TextView titleText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }
}
