/*
 * Binds a dialog layout of seven views that has a model variable but no binding expressions, so a
 * rebind only clears the dirty state. The public constructor has the library map the inflated tree
 * into a seven-slot array, with sViewsWithIds placing each view that has an id at a fixed index.
 * The private constructor casts those slots into the base class's view fields and marks everything
 * dirty. setVariable routes one variable id to setModel, which only stores the model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogBindingImpl extends CommonDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 6 of the bindings array; slot 0 is the root, which is found
     * without an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a fresh instance reports pending bindings; the constructor then
     * replaces it with 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.imageview_dialog, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_msg, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_handler, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_logout, 6);
    }

    public CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private CommonDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot numbers, not parameter order: the handler text is slot 5 and the
        // logout text slot 6, and both are passed before the message (4) and the title (3).
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4],
                (TextView) bindings[3]);
        // The root's layout tag is cleared, and setRootTag then tags the root with this binding so
        // the binding can be found again from the view.
        coordinatorRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 98 is accepted; any other id returns false so the caller knows this layout does
        // not declare it.
        if (98 == variableId) {
            setModel((CommonDialogModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The model is not used by any binding expression, so no rebind is requested.
    public void setModel(CommonDialogModel model) {
        mModel = model;
    }
}
