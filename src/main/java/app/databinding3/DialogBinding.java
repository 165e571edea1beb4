/*
 * Links a common dialog layout's nine views to the superclass fields: the container at slot 0, and
 * the rest from the id table. It accepts a dialog model under variable id 98. The model is only
 * stored, since no binding here reads it, so executeBindings just clears the dirty flags.
 * invalidateAll, called at the end of construction, sets bit 0x2 and schedules a rebind.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogBinding extends CommonDialogLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 1 to 8. Slot 0, the container, has no entry because it is located by binding
     * tag, and the constructor clears that tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.imageview_dialog, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_msg, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_time, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_other_msg, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_cancel, 7);
        sViewsWithIds.put(com.miretra.android.R.id.progress_bar, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x2, so a rebind
     * is reported as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order. For example, the ProgressBar is
        // slot 8 but the third view argument, so a slot change must be matched here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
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
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable. A
        // value of the wrong type for id 98 throws ClassCastException at the cast.
        if (98 == variableId) {

            setDialog((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void
    setDialog(com.miretra.android.lwcommonui.model.CommonDialogModel Dialog) {
        // Only the field is written; no dirty bit is set and no rebind is requested, since nothing
        // in executeBindings reads the model.
        this.mDialogModel = Dialog;
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        // There are no view updates, so the pending flags are just cleared and hasPendingBindings
        // returns false until the next invalidation.
        synchronized (this) {

            mDirtyFlags = 0;
        }
    }
}
