package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.BaseButtonImageBinding;

public class SamplePathBindingImpl extends ButtonRecyclerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. Slot 0, the root, holds the common_toolbar include, which fills slot 1 with
        // its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[]{"common_toolbar"},
            new int[]{1},
            new int[]{com.miretra.android.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rv_sample_path, 2);
        sViewsWithIds.put(com.miretra.android.R.id.button_continue, 3);
    }

    private long mDirtyFlags = -1L;

    public SamplePathBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SamplePathBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included toolbar binding, observed as field 0 so that its changes
        // reach onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (BaseButtonImageBinding) bindings[1]
            );

        this.rootLayout.setTag(null);
        // Registers mainPanel as a child binding of this one.
        setContainedBinding(this.mainPanel);
        setRootTag(root);
        // invalidate target and set any missed some of the input properties as dirty.
        invalidateAll();
    }

    /**
     * Invalidates all the views. This does not block until view binding is complete.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so a full rebind has to be passed down
        // explicitly.
        mainPanel.invalidateAll();
        requestRebind();
    }

    /**
     * @return {@code true} if any view has not been bound yet. {@code false} if all views
     * that require binding are bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work for this binding too.
        if (mainPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the lifecycle owner on to the included toolbar binding as well.
     *
     * @param lifecycleOwner The LifecycleOwner that should be used or <code>null</code>
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This binding has no variables; every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(BaseButtonImageBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding id for all properties. Only that id marks bit 0x1;
            // other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding has no variables of its own, so a pass only clears the flags and runs
            // the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainPanel);
    }
}
