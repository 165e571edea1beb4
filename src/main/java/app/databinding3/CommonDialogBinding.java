/*
 * Binds a dialog layout by locating its root, a container, an image and four text views through a
 * fixed id-to-slot table and passing them to the superclass constructor. No expression writes to
 * any view: executeBindings only clears the dirty flags, and setDialogModel stores the model
 * without marking a flag or requesting a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogBinding extends CommonDialogSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the layout
        // root, so ids start at 1, and the length 7 passed below covers slots 0 through 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.img_dialog, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_msg, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_cancel, 6);
    }
    /**
     * Starts at -1 (every bit set), so hasPendingBindings reports true until a pass clears it; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public CommonDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so pending work is cleared without touching any view.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private CommonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the table above, so argument order follows those numbers:
        // tv_cancel at slot 6 is passed before tv_handler at slot 5.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the root's tag now that mapBindings has located the views; setRootTag then
        // records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        // invalidate all the bindings
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 98 is the only accepted id; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (98 == variableId) {
            setDialogModel((CommonDialogModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setDialogModel(CommonDialogModel DialogModel) {
        this.mDialogModel = DialogModel;
    }
}
