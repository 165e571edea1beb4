/*
 * Concrete dialog binding that resolves the six views of the dialog layout and keeps its model
 * variable. The public constructor has mapBindings walk the root into a six-slot array. The
 * private constructor then casts each slot to the typed field the base class expects. The model
 * arrives through setVariable or setDialogModel, and executeBindings writes nothing to the views;
 * it only clears the dirty state that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

import app.dm.BR;
import app.dm.ViewIds;

public class DialogBindingImpl extends DialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.icon, 1);
        sViewsWithIds.put(ViewIds.negativeText, 2);
        sViewsWithIds.put(ViewIds.positiveText, 3);
        sViewsWithIds.put(ViewIds.messageText, 4);
        sViewsWithIds.put(ViewIds.title, 5);
    }

    // binding flags
    private long mDirtyFlags = -1L;

    public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five id-mapped views; a smaller count would put indices
        // 1 to 5 out of range in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: title comes from slot 5 and negativeText from
        // slot 2, matching the id table above.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings
                    [0]
                    , (ImageView) bindings[1]
                    , (TextView) bindings[5]
                    , (TextView) bindings[4]
                    , (TextView) bindings[3]
                    , (TextView) bindings[2]);
        // Clearing the root tag drops the layout's binding marker, and setRootTag then records
        // this binding on the root view so it can be looked up from the view later.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.model == variableId) {
            setDialogModel((CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogModel(@Nullable CommonDialogModel DialogModel) {
        this.model = DialogModel;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains, including the all-ones value the
            // field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
