/*
 * Binds an onboarding interests screen that embeds a steps-indicator layout as a child binding.
 * sIncludes places that layout at slot 1, so mapBindings returns its binding there, and the
 * constructor registers it with setContainedBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the child, keeping the parent and child in
 * step. The parent writes no views of its own.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class OnboardingInterestsBinding extends InterestSuggestionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 8 matches the bindings array length. The setIncludes call on index 0 records that the
        // root's included child at slot 1 is inflated from layout_ob_steps_indicator.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[] {"layout_ob_steps_indicator"}
                , new int[] {1}
                , new int[] {com.miretra.android.R.layout.layout_ob_steps_indicator});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.guideline_start, 2);
        sViewsWithIds.put(com.miretra.android.R.id.guideline_end, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_sub_title, 5);
        sViewsWithIds.put(com.miretra.android.R.id.interest_widget, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_submit, 7);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public OnboardingInterestsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OnboardingInterestsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0 for the included binding, so changes in the
        // child arrive at onFieldChange case 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.miretra.android.lwcommonui.widgets.filter.InterestWidget) bindings[6]
                , (ViewStackBinding) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // Registering the child lets the parent observe it and run its bindings. The include field
        // must already be set by super before this call.
        setContainedBinding(this.include);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh reach the included layout.
        this.include.invalidateAll();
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
        // A pending rebind in the child counts as pending for the whole screen.
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void
    setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware bindings follow the parent's.
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeInclude((ViewStackBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean
    onChangeInclude(ViewStackBinding Include, int fieldId) {
        // Only field id 0, a change of the whole child binding, marks bit 0x1 and returns true.
        // Other field ids report that nothing here depends on them.
        if (fieldId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        synchronized (this) {

            mDirtyFlags = 0;
        }
        // The parent has no view updates of its own, so a pass consists of running the child's
        // pending bindings.
        executeBindingsOn(this.include);
    }
}
