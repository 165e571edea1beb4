/*
 * Binds a strip of seven views inside a LinearLayout. The layout has no variables and no observed
 * fields, so the binding only maps the views and tracks one invalidate bit, which executeBindings
 * clears without writing anything.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class StatusStripBinding extends ViewStackBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the seven view ids to slots 1 to 7; slot 0, the LinearLayout, is found by mapBindings
     * from its tag, which the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.status1, 1);
        sViewsWithIds.put(com.miretra.android.R.id.status2, 2);
        sViewsWithIds.put(com.miretra.android.R.id.status3, 3);
        sViewsWithIds.put(com.miretra.android.R.id.status4, 4);
        sViewsWithIds.put(com.miretra.android.R.id.status5, 5);
        sViewsWithIds.put(com.miretra.android.R.id.status6, 6);
        sViewsWithIds.put(com.miretra.android.R.id.status7, 7);
    }

    private long mDirtyFlags = -1L;

    public StatusStripBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StatusStripBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write; clearing the flags only makes hasPendingBindings report false
        // after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
