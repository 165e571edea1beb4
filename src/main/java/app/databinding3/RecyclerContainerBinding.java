/*
 * Holds a LinearLayout and a RecyclerView, with nothing bindable and no inflate method. Both views
 * come in through the constructor and are fixed after it.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * _localFieldCount is passed through unchanged; with no bindable fields here, any observed
   * fields belong to the concrete subclass.
   */
  protected RecyclerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
  }
}
