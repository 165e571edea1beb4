/*
 * Binds a static splash layout with no variables and no data. It has four slots: the
 * ConstraintLayout root and three views found by id. The constructor keeps the root in mRoot,
 * clears its tag and invalidates. executeBindings() only resets the flags, which ends the pending
 * state.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SplashBinding extends FooterBinding2  {

    /**
     * There are no included layouts, so mapBindings() receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.iv_ubuntu_space_bg, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_made_by_me, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_miretra, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // Slot 0 is the root. It is kept here because the superclass constructor takes only the
        // three id views.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the single rebind bit so that hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and value, and nothing is stored.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending bits, so hasPendingBindings() then reports false.
            mDirtyFlags = 0;
        }

    }
    // dirty flags: 0x1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
