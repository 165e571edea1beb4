/*
 * Binds an EndlessRecyclerView list together with an empty-state TextView and a state view held as
 * a binding from app.dialog.binding. All three are final and set once by the constructor, and the
 * class declares no variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.view.widgets.EndlessRecyclerView;

import app.dialog.binding.StateBaseBinding;

public abstract class EndlessListBinding extends ViewDataBinding {
  public final EndlessRecyclerView endlessList;

  public final StateBaseBinding stateView;

  public final TextView emptyText;

  protected EndlessListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EndlessRecyclerView endlessList, StateBaseBinding stateView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endlessList = endlessList;
    this.stateView = stateView;
    this.emptyText = emptyText;
  }
}
