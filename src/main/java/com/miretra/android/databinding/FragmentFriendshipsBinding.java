/*
 * Exposes the friends tab's views from fragment_friendships without binding any data. The public
 * constructor has mapBindings collect the root and four views with ids into a 5-slot array. The
 * private constructor casts slots 1–4 into the fields, clears slot 0's layout tag, tags the root
 * with this binding and marks it dirty. The first executeBindings only resets that flag.
 */
package com.miretra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding of the fragment_friendships layout (the friends tab): its toolbar, the swipe-refreshed section list and the add-manually button, found by id.
 */
public class FragmentFriendshipsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 2);
        sViewsWithIds.put(com.miretra.android.R.id.rv_friends, 3);
        // add_manually goes to slot 4 and is exposed as btnAddManually, so the field name differs
        // from the id.
        sViewsWithIds.put(com.miretra.android.R.id.add_manually, 4);
    }

    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final RecyclerView rvFriends;
    @NonNull
    public final TextView btnAddManually;

    private long mDirtyFlags = -1L;

    public FragmentFriendshipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentFriendshipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (RelativeLayout) bindings[1];
        // This cast throws ClassCastException if the view with id swipe_layout is not a
        // SwipeRefreshLayout.
        this.swipeLayout = (SwipeRefreshLayout) bindings[2];
        this.rvFriends = (RecyclerView) bindings[3];
        this.btnAddManually = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // they write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the constructor passes 0 to super), so no field change
        // starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
