/*
 * Maps the eight views of the coordinator dialog layout into the base class fields and accepts a
 * CommonDialogModel through setVariable or setModel. executeBindings touches no view and only
 * clears the dirty flags, so a pass leaves the views as they were inflated.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.IdRes;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CoordinatorDialogBinding extends CoordinatorDialogBaseBinding {

    private static final IncludedLayouts includes;
    /**
     * Maps ids to slots 1 to 7; slot 0, the root, has no entry.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(IdRes.container, 1);
        viewsWithIds.put(IdRes.closeView, 2);
        viewsWithIds.put(IdRes.positiveView, 3);
        viewsWithIds.put(IdRes.messageView, 4);
        viewsWithIds.put(IdRes.titleView, 5);
        viewsWithIds.put(IdRes.subtitleView, 6);
        viewsWithIds.put(IdRes.negativeView, 7);
    }

    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    public CoordinatorDialogBinding(DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private CoordinatorDialogBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slots are reordered to fit the base constructor: title 5, subtitle 6, message 4,
        // negative 7 and positive 3.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0],
                (LinearLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[7],
                (TextView) bindings[3]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no change notification ever arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model id is accepted; other ids return false.
        if (BindingIds.model == variableId) {
            setModel((CommonDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(CommonDialogModel model) {
        this.model = model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false after the pass.
            this.dirtyFlags = 0;
        }
    }
}
