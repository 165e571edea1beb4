/*
 * Maps a fill-path screen layout that declares no variables: a root ConstraintLayout, a
 * FillPathTextView and a start Button go into the parent class's fields. Since nothing is bound,
 * setVariable, onFieldChange and executeBindings do no view work. The dirty bit only records
 * whether the first pass has run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.view.widgets.FillPathTextView;

public class FillPathBlankBinding extends FillPathTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views get fixed slots 1 and 2 by id. The root is slot 0, making three slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.fill_path_blank_general, 1);
        sViewsWithIds.put(com.miretra.android.R.id.btn_start, 2);
    }

    // Bit set of pending bindings
    private long dirtyFlags = -1L;

    public FillPathBlankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FillPathBlankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (FillPathTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bit set by invalidateAll, so hasPendingBindings turns false after
            // the first pass.
            this.dirtyFlags = 0;
        }
    }
}
