/*
 * Builds a list screen from a ConstraintLayout root, a RecyclerView and an included app_toolbar
 * layout held as a StateBaseBinding. The include is observed as local field 0 and registered as a
 * child, so passes, pending checks, invalidation and the lifecycle owner are forwarded to it. Only
 * a full invalidation (bit 0x2) pushes fixed values into the toolbar: selected set to true, and
 * the follow_requests string as its label. The toolbar's own bindings then run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

public class UserListBinding7 extends ListContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits directly under the root in slot 0 and takes slot 1. The list is
        // slot 2, found by id.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{com.miretra.android.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rv_user_list, 2);
    }

    private long mDirtyFlags = -1;

    public UserListBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserListBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the toolbar binding, handled in
        // onFieldChange as field 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (StateBaseBinding) bindings[1]
        );
        this.container.setTag(null);
        // Makes the toolbar a child, so its rebind requests are scheduled through this binding.
        setContainedBinding(this.stateView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarViewModel((StateBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarViewModel(StateBaseBinding ToolbarViewModel, int fieldId) {
        switch (fieldId) {
            // A field-0 change sets bit 0x1 and schedules a pass. That pass fails the 0x2 test, so
            // it skips the fixed values and only runs the toolbar's own bindings.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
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
        // The toolbar's fixed values are bound only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
            this.stateView.setSelected(Boolean.TRUE);
            // The label is resolved through the root view's resources on each full pass.
            this.stateView.setLabel(this.getRoot().getResources().getString(com.miretra.android.R.string.follow_requests));
        }
        // Runs after the fixed values are set, so the toolbar's pass already sees them.
        executeBindingsOn(this.stateView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so the next pass refreshes both this binding and the
        // include.
        this.stateView.invalidateAll();
        requestRebind();
    }

}
