/*
 * Binds the fragment_listener_list layout: a RecyclerView list, its SwipeRefreshLayout, a
 * ConstraintLayout root and an empty-state text. It has no bound variables, so callers drive the
 * list, the refresh indicator and the empty text directly through these fields.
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

public abstract class FragmentListenerListBinding extends ViewDataBinding {
    public final RecyclerView listenerList;

    public final ConstraintLayout root;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView emptyText;

    protected FragmentListenerListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView listenerList, ConstraintLayout root,
            SwipeRefreshLayout swipeRefresh, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listenerList = listenerList;
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    /**
     * Delegates to the component overload with the default binding component, so both inflate
     * paths produce the same layout.
     */
    public static FragmentListenerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentListenerListBinding inflate(LayoutInflater inflater,
            Object component) {
        // Detached inflation: the caller must attach or return getRoot() as its view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_listener_list, null, false, component);
    }
}
