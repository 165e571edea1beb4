/*
 * Binds an inflated settings layout. The static tables tell mapBindings where three included
 * layouts and five id-bearing views sit, and the private constructor hands the resulting array to
 * the superclass. No variables are bound here, so the work is keeping the three included bindings
 * (loadingState, profileHeader, toggleRow) in step with this one. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to all three, and
 * onFieldChange sets one bit of mDirtyFlags when an include reports a whole-object change. The
 * constructor calls invalidateAll last, so a rebind of every include is requested as soon as the
 * object exists.
 */
package app.databinding3;

import android.view.View;

public class AmbassadorSettingsBinding extends SettingsRowBinding {

    /**
     * Tells mapBindings which slots receive included-layout bindings rather than plain views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 5 to 9 of the bindings array; the lower slots come from layout tags
     * and includes.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bits 0x1, 0x2 and 0x4 mark a change reported by profileHeader, the BaseButtonImageBinding
     * include and toggleRow; 0x8 is the full-invalidate bit. Any nonzero value counts as pending.
     * The -1 start is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots, 0 to 9. Slot 0 contains common_toolbar (slot 2) and layout_ambassador_success
        // (slot 4), and slot 1 contains layout_profile_81dp (slot 3).
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[]{"common_toolbar", "layout_ambassador_success"}, new int[]{2, 4}, new int[]{com.miretra.android.R.layout.common_toolbar, com.miretra.android.R.layout.layout_ambassador_success});
        INCLUDES.setIncludes(1, new String[]{"layout_profile_81dp"}, new int[]{3}, new int[]{com.miretra.android.R.layout.layout_profile_81dp});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rel_ambassador_action, 5);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.txt_ambassador_action, 6);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.toggle_ambassador, 7);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.frm_note, 8);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.txt_ambassador_note, 9);
    }

    public AmbassadorSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 10-slot array that the private
        // constructor unpacks; the size must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private AmbassadorSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching onFieldChange cases 0 to 2. Each
        // cast must match the kind of view in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 3
                , (app.databinding3.RelativeItemBinding) bindings[4]
                , (android.widget.FrameLayout) bindings[8]
                , (app.databinding3.ProfileHeaderBinding) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (app.dialog.binding.BaseButtonImageBinding) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
        );
        // Links each include to this binding so rebinds it requests go through this one.
        setContainedBinding(this.toggleRow);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag was only needed by mapBindings to find the slot, so it is cleared once the view
        // is captured.
        this.rootLayout.setTag(null);
        setContainedBinding(this.profileHeader);
        this.secondRow.setTag(null);
        setContainedBinding(this.loadingState);
        setRootTag(root);
        // Called last, after every include field is assigned, because invalidateAll calls into all
        // three includes.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bit is tested here, so the flags are simply cleared; the view updates happen
            // inside the includes.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(profileHeader);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toggleRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then each include, returning on the first that still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (toggleRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, replacing any partial bits with the single
            // full-invalidate bit.
            mDirtyFlags = 8;
        }
        // Each include is reset too, so the next pass has work at every level.
        loadingState.invalidateAll();
        profileHeader.invalidateAll();
        toggleRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 2 map to the three includes; any other id reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeProfileHeader((app.databinding3.ProfileHeaderBinding) object, fieldId);
        case 1 :
            return onChangeToolbarBinding((app.dialog.binding.BaseButtonImageBinding) object, fieldId);
        case 2 :
            return onChangeToggleRow((app.databinding3.RelativeItemBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of all properties of the included binding
    private boolean onChangeProfileHeader(app.databinding3.ProfileHeaderBinding profileHeader, int fieldId) {
        // Any other fieldId is a single-property change that this binding does not track, so it
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.dialog.binding.BaseButtonImageBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleRow(app.databinding3.RelativeItemBinding toggleRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so any LiveData they observe follows the same lifecycle.
        loadingState.setLifecycleOwner(lifecycleOwner);
        profileHeader.setLifecycleOwner(lifecycleOwner);
        toggleRow.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

}
