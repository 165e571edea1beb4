/*
 * Binds a screen whose root holds an app_toolbar include, seen here as the StateBaseBinding
 * stateView, plus a recycler view found by id. It takes no variables. A full rebind marks
 * stateView selected and sets its title from the invited_by_you string resource, then runs
 * stateView's own pending bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

import app.dialog.binding.StateBaseBinding;

public class UserListBinding5 extends InvitedByYouFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root in slot 0, the include's binding in slot 1 and the recycler view
        // in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_user_list, 2);
    }

    private long mDirtyFlags = -1L;

    public UserListBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local id, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (StateBaseBinding) bindings[1]);

        this.container.setTag(null);

        // Registers stateView as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.stateView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending while the include has changes that are not yet applied.
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the bit executeBindings tests, so this assignment is what makes the
            // toolbar setup run.
            mDirtyFlags = 0x2L;
        }
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any id and stores nothing, because the layout declares no variables here.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((StateBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(StateBaseBinding Toolbar, int fieldId) {
        // Records bit 0x1 for fieldId 0 and returns true, so the library requests a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stateView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind sets the selection and the title. The title string is read from the
        // root view's resources on each such pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.stateView.setSelected(Boolean.TRUE);
            this.stateView.setTitle(getRoot().getResources().getString(R.string.invited_by_you));
        }
        // Runs the include's pending bindings even when this binding had nothing of its own to
        // apply.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.stateView);
    }

}
