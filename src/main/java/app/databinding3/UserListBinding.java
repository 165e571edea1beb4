/*
 * Binds a layout holding a RecyclerView and an included toolbar layout, with no variables of its
 * own. Its work is keeping the included BaseButtonImageBinding in step: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to that child binding.
 * The child is registered as local field 0, so a change it reports with field id 0 marks this
 * binding dirty.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.BaseButtonImageBinding;

public class UserListBinding extends RecyclerListBinding  { 

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has three entries, one per binding slot; slot 0, the root, includes
        // common_toolbar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"common_toolbar"},
            new int[] {1},
            new int[] {com.miretra.android.R.layout.common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rv_user_list, 2);
    }

    // Constructor
    public UserListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the included toolbar binding and 2 the list found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, here the included binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (BaseButtonImageBinding) bindings[1]
            );
        this.root.setTag(null);
        // Registers the child binding so that its changes and rebinds are tied to this one.
        setContainedBinding(this.buttonImage);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child rebind counts as pending here even when this object's own bits are
        // clear.
        if (buttonImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass redraws the toolbar as well.
        buttonImage.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child observe LiveData with the same lifecycle.
        buttonImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseButtonImageBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the only one that marks this binding dirty; other ids return false.
     */
    private boolean onChangeToolbar(BaseButtonImageBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns true for every id without storing the value.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being inspected; the only work is running the child's
        // pending bindings at once, so the toolbar views are current when this pass ends.
        ViewDataBinding.executeBindingsOn(buttonImage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
