/*
 * Binds a welcome step screen whose only bound content is an included steps-indicator layout. The
 * text, image and allow-location views are found by id. It writes nothing to its own views. A
 * change reported by the included binding sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings clears both bits and rebinds the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner pass on to that included binding, so the two stay in
 * step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WelcomeBinding extends ObAddLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. Entry 0 says the view in slot 0 includes layout_ob_steps_indicator, whose
        // binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_ob_steps_indicator"},
            new int[] {1},
            new int[] {com.miretra.android.R.layout.layout_ob_steps_indicator});
        // Slots 2 to 5 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.text_welcome_top, 2);
        sViewsWithIds.put(com.miretra.android.R.id.text_welcome_bottom, 3);
        sViewsWithIds.put(com.miretra.android.R.id.iv_calendar, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_allow_location, 5);
    }

    private long mDirtyFlags = -1L;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included binding handled by case 0 in onFieldChange. Slot
        // 1 holds that included binding, not a view.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (ViewStackBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        // Makes the included binding treat this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so a full rebind here also rebinds it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepsIndicator((ViewStackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepsIndicator(ViewStackBinding StepsIndicator, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes the library request a rebind.
        // Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner for any LiveData it observes.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work within this same pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): stepsIndicator
        flag 1 (0x2L): null
    flag mapping end*/
}
