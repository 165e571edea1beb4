/*
 * Gives typed access to the toolbar, search EditText and EndlessRecyclerView of
 * select_contact_fragment, with no data binding. mapBindings fills a 4-slot array (the root plus
 * three ids), which the private constructor casts into the final fields. The dirty flag is then
 * set once and cleared by the first executeBindings, after which hasPendingBindings reports false.
 */
package com.miretra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.view.widgets.EndlessRecyclerView;

/**
 * Binding of the select_contact_fragment layout: the toolbar, the search field and the contact list, found by id.
 */
public class SelectContactFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.miretra.android.R.id.search_view, 2);
        // rv_friends is cast to the app's EndlessRecyclerView rather than a plain RecyclerView, so
        // the layout must use that class for this id.
        sViewsWithIds.put(com.miretra.android.R.id.rv_friends, 3);
    }

    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final EditText searchView;
    @NonNull
    public final EndlessRecyclerView rvFriends;

    private long mDirtyFlags = -1L;

    public SelectContactFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SelectContactFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (RelativeLayout) bindings[1];
        this.searchView = (EditText) bindings[2];
        this.rvFriends = (EndlessRecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Marks the root view with this binding; the layout tag on slot 0 has just been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules the pass; executeBindings, which clears the flag, runs
        // later.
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
            // There is nothing else to do, since this layout has no variables or expressions.
            mDirtyFlags = 0;
        }
    }
}
