/*
 * Finds a heading, a message and two CTA TextViews inside a RelativeLayout root and passes them to
 * LeaveClubDialogBinding. It binds no data, so each pass only resets the dirty flag that
 * invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CtaMessageBinding extends LeaveClubDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 4. The superclass receives them as CTA one, CTA two, heading,
        // message, which is not the slot order.
        sViewsWithIds.put(com.miretra.android.R.id.tv_heading, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_message, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_cta_one, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_cta_two, 4);
    }

    /**
     * Held only so the constructor can clear the root's binding tag.
     */
    private final RelativeLayout mRoot;
    private long mDirtyFlags = -1;

    public CtaMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CtaMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Requests the first pass at construction, leaving hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is routed anywhere, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag that hasPendingBindings
        // reads.
        synchronized (this) {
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
