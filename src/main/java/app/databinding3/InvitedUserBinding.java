/*
 * Binds a row for an invited user. setUser stores the user, sets dirty bit 0x1 and schedules a
 * rebind. executeBindings then writes the user's invitation time into statusText and the name into
 * titleView. invalidateAll sets bit 0x4, and both bits are tested with mask 0x5, so either a new
 * user or a full invalidation rewrites both texts. A status string set through setStatus is stored
 * but not shown by any binding here.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InvitedUserBinding extends NonLwUsersInviteBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 (container, title and status text) are located by binding tag. These three ids
     * fill slots 3 to 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_text, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tvAccept, 4);
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 5);
    }

    private long mDirtyFlags = -1L;

    public InvitedUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private InvitedUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.miretra.android.view.widgets.HapticTextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.statusText.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean
    hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 98 sets the user and id 41 the status string; any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (98 == variableId) {

            setUser((com.miretra.android.appdata.dto.activity.NonLwUsers) variable);
        } else if (41 == variableId) {

            setStatus((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void
    setUser(com.miretra.android.appdata.dto.activity.NonLwUsers User) {

        this.mNonLwUsers = User;
        synchronized (this) {

            // OR keeps bits that are already pending. For example, 0x4 left by construction
            // becomes 0x5, so the first pass still counts as a full refresh.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered callbacks that property 98 changed. The views
        // themselves update later, when the scheduled rebind runs executeBindings.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {

            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.miretra.android.appdata.dto.activity.NonLwUsers nonLwUsers = this.mNonLwUsers;

        java.lang.String nonLwUsersName = null;
        java.lang.String nonLwUsersInvitedAt = null;

        // Example: after setUser alone, the flags are 0x1, and 0x1 & 0x5 is non-zero, so both
        // getters run. With a null user, both strings stay null and the TextViews are set with
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (nonLwUsers != null) {

                nonLwUsersName = nonLwUsers.getName();

                nonLwUsersInvitedAt = nonLwUsers.getInvitedAt();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, nonLwUsersInvitedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nonLwUsersName);
        }
    }

    public void
    setStatus(java.lang.String Status) {
        // Stored only: no dirty bit is set and executeBindings never reads mInviteMessage, so
        // changing the status does not trigger a rebind.
        this.mInviteMessage = Status;
    }
}
