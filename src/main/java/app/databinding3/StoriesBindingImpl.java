/*
 * Concrete binding for a layout whose views carry ids but no binding expressions. The constructor
 * finds the five id-bearing views through sViewsWithIds, hands them to the superclass and keeps
 * the root privately. With nothing to compute, executeBindings only clears the dirty flags, and
 * setVariable reports success for any id.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class StoriesBindingImpl extends ViewPagerTabsBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the six-slot array. Slot 0 is the root, so these run from 1
        // to 5, and the casts below must use the same numbers.
        sViewsWithIds.put(com.miretra.android.R.id.tv_qoute, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_author, 2);
        sViewsWithIds.put(com.miretra.android.R.id.barrierQouteEnd, 3);
        sViewsWithIds.put(com.miretra.android.R.id.pager_stories, 4);
        sViewsWithIds.put(com.miretra.android.R.id.pager_stories_indicator, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public StoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: Barrier from slot 3,
        // ViewPager2 from slot 4, TabLayout from slot 5, then the TextViews from slots 2 and 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the first executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // accepts any variable without binding it
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = -0x1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
