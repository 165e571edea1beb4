/*
 * Binds a five-slot confirm dialog layout: the root in slot 0 and four text views found by id in
 * slots 1 to 4. It declares no variables and binds no data. Its dirty flags only record whether
 * executeBindings() has run since construction or since the last invalidateAll().
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ConfirmDialogBinding extends AmbassadorDeactivationDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must agree with the bindings[] indexes cast in the private constructor. For
     * example, txt_submit maps to 3, and bindings[3] is passed up as a TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.txt_dialog_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.txt_subtitle, 2);
        sViewsWithIds.put(com.miretra.android.R.id.txt_submit, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_cancel, 4);
    }

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // buttonGroup holds the root from slot 0, and its layout tag is cleared after mapping.
        this.buttonGroup.setTag(null);
        setRootTag(root);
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
            // 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and any value, and nothing is stored.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every change report is declined.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here. Clearing the bits is what makes hasPendingBindings() report false afterwards.
            mDirtyFlags = 0;
        }

    }
    // dirty flags: 0x1 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
