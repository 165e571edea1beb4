/*
 * Abstract data-binding holder pairing a RecyclerView with a SwipeRefreshLayout and an included
 * toolbar layout. The toolbar is held as its own BaseButtonImageBinding, so its views are reached
 * through that nested binding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.binding.BaseButtonImageBinding;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public final RecyclerView list;
    public final SwipeRefreshLayout refresher;
    public final BaseButtonImageBinding toolbar;

    protected RefreshListBinding2(Object bindingComponent, View rootView, int localFieldCount, RecyclerView list, SwipeRefreshLayout layout, BaseButtonImageBinding toolbar) {
        super(bindingComponent, rootView, localFieldCount);
        this.list = list;
        // The constructor parameter named layout is the SwipeRefreshLayout, stored here as
        // refresher.
        this.refresher = layout;
        this.toolbar = toolbar;
    }
}
