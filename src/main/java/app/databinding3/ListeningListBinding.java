/*
 * Binds a list screen made of a RecyclerView, a SwipeRefreshLayout, a ConstraintLayout container
 * and an empty-state TextView, with no bound variables. The static inflate pair creates it from
 * fragment_listening_list: the plain form forwards the default binding component to the deprecated
 * form, which performs the inflation.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.R;

public abstract class ListeningListBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  public final ConstraintLayout container;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  protected ListeningListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, ConstraintLayout container, SwipeRefreshLayout refreshLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public static ListeningListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListeningListBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToParent false, the returned root gets no layout params from a
    // container until it is added to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_listening_list, null, false,
        component);
  }
}
