/*
 * Holds the views of fragment_friend_relation_list and binds no data. A 3-slot array from
 * mapBindings gives the root FrameLayout in slot 0, then the toolbar and the RecyclerView. The
 * only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.miretra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_friend_relation_list layout (a friends-tab section's whole list): the root, the toolbar and the list, found by id.
 */
public class FragmentFriendRelationListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.miretra.android.R.id.rv_relationship, 2);
    }

    @NonNull
    public final FrameLayout clRoot;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final RecyclerView rvRelationship;

    private long mDirtyFlags = -1L;

    public FragmentFriendRelationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids in sViewsWithIds. Adding an id to the layout needs
        // both a new entry there and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFriendRelationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is exposed here: slot 0 is the root FrameLayout, kept as clRoot, and its
        // layout tag is cleared before setRootTag marks it with this binding.
        this.clRoot = (FrameLayout) bindings[0];
        this.clRoot.setTag(null);
        this.toolbar = (RelativeLayout) bindings[1];
        this.rvRelationship = (RecyclerView) bindings[2];
        setRootTag(root);
        // Sets the flag and schedules executeBindings through requestRebind; since there is
        // nothing to bind, that pass only clears the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
