/*
 * Holds a ConstraintLayout, a RecyclerView and a nested StateBaseBinding from app.dialog.binding,
 * with nothing bindable. A concrete subclass supplies all three through the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

public abstract class ListContainerBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * This is a binding object, not a View, so the included state layout is reached through its own
   * fields.
   */
  @NonNull
  public final StateBaseBinding stateView;

  protected ListContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView list, StateBaseBinding stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.stateView = stateView;
  }
}
