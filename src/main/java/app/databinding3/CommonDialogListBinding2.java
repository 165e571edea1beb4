/*
 * Binds a list-style dialog that holds a close icon, a progress bar and a RecyclerView for its
 * items, besides an icon, title, subtitle and two text actions. These sit under a coordinator root
 * with header and content constraint containers. Every view reference is final and assigned once
 * in the constructor, and the dialog model is a separate protected variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogListBinding2 extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final ConstraintLayout headerContainer;

  public final ConstraintLayout contentLayout;

  public final ImageView iconView;

  public final ImageView closeIcon;

  public final ProgressBar progressBar;

  public final RecyclerView itemList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView primaryText;

  public final TextView secondaryText;

  protected CommonDialogModel dialogModel;

  protected CommonDialogListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout root, ConstraintLayout headerContainer, ConstraintLayout contentLayout,
      ImageView iconView, ImageView closeIcon, ProgressBar progressBar, RecyclerView itemList,
      TextView titleText, TextView subtitleText, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named root is stored in rootLayout, while the base class's getRoot() returns
    // the _root view passed to super.
    this.rootLayout = root;
    this.headerContainer = headerContainer;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
