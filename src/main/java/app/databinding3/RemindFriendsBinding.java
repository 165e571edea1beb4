/*
 * Wraps a card whose inner layout holds a description and a sync-contacts text, and exposes them
 * through MireTraItemBinding. A MireTraEntity can be set through variable id 98, but it is only
 * stored. executeBindings clears the dirty flags without touching any view. Construction maps four
 * slots, untags the CardView root, attaches the binding and queues an initial bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.data.model.home.MireTraEntity;

public class RemindFriendsBinding extends MireTraItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the card root from slot 0. It is kept here because the superclass constructor receives
     * only slots 1 to 3.
     */
    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        RemindFriendsBinding.sViewsWithIds.put(com.miretra.android.R.id.cl_remind_friends, 1);
        RemindFriendsBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 2);
        RemindFriendsBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_sync_contact, 3);
    }

    public RemindFriendsBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, RemindFriendsBinding.sIncludes, RemindFriendsBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is no view to write, so a bind pass is just this reset, after which
            // hasPendingBindings turns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, the invalidate-all bit. hasPendingBindings reports true until the next
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private RemindFriendsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ConstraintLayout) array[1], (TextView) array[2], (TextView) array[3]);
        (this.mboundView0 = (CardView) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Id 98 casts its value to MireTraEntity, so a value of another type throws
        // ClassCastException here. Other ids return false.
        if (98 == n) {
            this.setEntity((MireTraEntity) o);
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Stores the entity without marking anything dirty, so no rebind follows.
     */
    public void setEntity(final MireTraEntity entity) {
        this.mEntity = entity;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
        }
    }
}
