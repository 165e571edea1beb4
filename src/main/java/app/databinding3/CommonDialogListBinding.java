/*
 * Holds the views of a list dialog bound to the same CommonDialogModel type as the other common
 * dialog bindings: a coordinator root, a header with two icons, a RecyclerView for the items and
 * an empty-state text.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogListBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final RelativeLayout headerLayout;

  public final ImageView headerIcon;

  public final ImageView actionIcon;

  /**
   * Nothing here sets an adapter or layout manager, so the owner of the binding must provide both.
   */
  public final RecyclerView itemList;

  public final TextView emptyText;

  protected CommonDialogModel mDialogModel;

  protected CommonDialogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, RelativeLayout headerLayout, ImageView headerIcon,
      ImageView actionIcon, RecyclerView itemList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.actionIcon = actionIcon;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
}
