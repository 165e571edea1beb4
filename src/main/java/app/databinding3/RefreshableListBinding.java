/*
 * Keeps final references to a ConstraintLayout root, a RecyclerView and a SwipeRefreshLayout,
 * assigned once in the protected constructor. There are no variables and no inflate method, so an
 * instance comes only through a subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView list;

    /**
     * The indicator started by a pull stays visible until setRefreshing(false) is called, whether
     * the reload succeeds or fails.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    // Views


    protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout root, RecyclerView list,
                                     SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

}
