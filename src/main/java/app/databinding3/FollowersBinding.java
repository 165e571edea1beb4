/*
 * Binding for the followers fragment layout: a list, an empty-state container with its text, and a
 * swipe-to-refresh layout, with no bindable values. The two static inflate methods build it from
 * R.layout.fragment_followers. The one-argument form supplies the default binding component and
 * delegates to the two-argument form.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FollowersBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    
    protected FollowersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, RelativeLayout emptyContainer, SwipeRefreshLayout refreshLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyContainer = emptyContainer;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
    
    @NonNull
    public static FollowersBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever DataBindingComponent was set as the app-wide
        // default, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static FollowersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToParent is false, so the view comes back detached and the
        // layout params on its root are not resolved against any parent. The caller must add the
        // view to a hierarchy itself.
        return ViewDataBinding.<FollowersBinding>inflateInternal(inflater, com.miretra.android.R.layout.fragment_followers, null, false, component);
    }
}
