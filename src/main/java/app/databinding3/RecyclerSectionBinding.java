/*
 * List section binding with no layout variables: the constructor forwards component, root and
 * local field count to ViewDataBinding and stores a ConstraintLayout, a RecyclerView and a
 * BaseButtonImageBinding header as public final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

  protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, RecyclerView itemList, BaseButtonImageBinding headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.headerView = headerView;
  }

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final BaseButtonImageBinding headerView;
}
