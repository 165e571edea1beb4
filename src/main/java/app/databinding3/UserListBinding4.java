/*
 * Concrete binding for a user list screen whose root includes a toolbar layout, bound as
 * StateBaseBinding, next to a RecyclerView. It has no variables of its own. A full rebind marks
 * the included binding as selected and gives it the pending-invites label, and every pass then
 * runs the included binding's own bind step. Lifecycle owner, invalidation and pending checks are
 * passed on to the included binding as well.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.R;

public class UserListBinding4 extends PendingInviteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots. The include sits in root slot 0 with its binding in slot 1, and
        // rv_user_list is found by id and placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_user_list, 2);
    }

    /**
     * Bit 1 marks a change reported by the included binding and bit 2 a full rebind. Every bit is
     * set until invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1L;

    public UserListBinding4(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private UserListBinding4(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                1,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2],
                (StateBaseBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as contained in this one, and the methods below forward to
        // it explicitly.
        setContainedBinding(stateBase);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.stateBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding is clean.
        if (this.stateBase.hasPendingBindings()) return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            @NonNull final Object object,
            final int fieldId
    ) {

        // Only local field 0, the included binding, is observed, and onChangeToolbar sets bit 1
        // for fieldId 0.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeToolbar((StateBaseBinding) object, fieldId);
    }

    private boolean onChangeToolbar(
            @Nullable final StateBaseBinding toolbarBinding,
            final int fieldId
    ) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = (1L | this.mDirtyFlags);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(
            @Nullable final LifecycleOwner lifecycleOwner
    ) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stateBase.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true for every id without storing anything, and executeBindings reads no variable.
     */
    @Override
    public boolean setVariable(int variableId, final Object variable) {

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The label and selected state are fixed, so only a full rebind sets them. Bit 1 alone
        // skips this block and only reaches the executeBindingsOn call below.
        if ((dirtyFlags & 2) != 0L) {
            this.stateBase.setSelected(Boolean.TRUE);
            this.stateBase.setLabel(getRoot().getResources().getString(R.string.pending_invites));
        }

        // Runs on every pass after the values above are set, so the included binding binds them in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.stateBase);
    }
}
