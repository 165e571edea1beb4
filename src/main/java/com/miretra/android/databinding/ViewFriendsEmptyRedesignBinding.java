/*
 * Holds the two button views of the empty-friends row, found once by id when the binding is built.
 * It has no variables or expressions, so every binding hook does nothing and nothing is ever
 * pending.
 */
package com.miretra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_friends_empty_redesign (FlyingSoloAdapter's friendless row): the sync-contacts and add-manually buttons, found by id.
 */
public class ViewFriendsEmptyRedesignBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The root takes slot 0,
     * the sync-contacts button slot 1 and the add-manually button slot 2, which is why the size
     * passed below is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.button_sync_contact, 1);
        sViewsWithIds.put(com.miretra.android.R.id.add_manually, 2);
    }

    @NonNull
    public final TextView buttonSyncContact;
    @NonNull
    public final TextView addManually;

    public ViewFriendsEmptyRedesignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by sViewsWithIds;
        // the private constructor then reads them out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewFriendsEmptyRedesignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the number of observable fields this binding watches. It is zero
        // because onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.buttonSyncContact = (TextView) bindings[1];
        this.addManually = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // executePendingBindings therefore never has work to do for this layout.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
