/*
 * Finds a tab label and a badge TextView inside a ConstraintLayout root and passes them to
 * TwoTextBinding. It binds no variables, so a pass only resets the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TabBadgeBinding extends TwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id. The superclass receives the badge (slot 2) before the tab
        // label (slot 1).
        sViewsWithIds.put(com.miretra.android.R.id.tv_tab, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_badge, 2);
    }

    /**
     * Held only so the constructor can clear the root's binding tag.
     */
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1;

    public TabBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is routed anywhere, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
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
    public void invalidateAll() {
        synchronized (this) {
            // The constructor relies on this call to make the first pass pending; executeBindings
            // then sets the flag back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
