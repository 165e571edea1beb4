/*
 * Holds a constraint-layout root, a RecyclerView and an included BaseButtonImageBinding, with no
 * bound variables and no methods beyond the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  /**
   * No adapter or layout manager is set here, so the owner must provide both before any items
   * show.
   */
  public final RecyclerView itemList;

  public final BaseButtonImageBinding buttonImage;

  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView itemList, BaseButtonImageBinding buttonImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.itemList = itemList;
    this.buttonImage = buttonImage;
  }
}
