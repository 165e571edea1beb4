/*
 * Binds a seven-slot dialog layout and writes no view from any variable. The public constructor
 * gets the root and six views found by id from mapBindings() and passes them up. It then tags the
 * root and calls invalidateAll(), so hasPendingBindings() stays true until executeBindings() runs,
 * and that method only clears the dirty bits. setVariable() accepts only id 98 and stores it as
 * the dialog model.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CommonDialogBinding19 extends CommonDialogLinearBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array returned by mapBindings(). Slot 0 is the
     * root, so these six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.img_dialog, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_msg, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_cancel, 6);
    }

    public CommonDialogBinding19(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonDialogBinding19(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        // The coordinator is the root taken from slot 0, and its layout tag is dropped once
        // mapping has placed it.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones start value, so a binding that has never
            // executed reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind bit. executeBindings() clears it without writing any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 98 returns false, which tells the caller this binding did not take the
        // variable.
        if (98 == variableId) {
            setDialogModel((com.miretra.android.lwcommonui.model.CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogModel(com.miretra.android.lwcommonui.model.CommonDialogModel DialogModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so the views do
        // not change because of this call.
        this.dialogModel = DialogModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    // dirty flags: 0x2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
