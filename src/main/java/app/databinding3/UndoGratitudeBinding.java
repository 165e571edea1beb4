/*
 * Holds the views of a layout with a root RelativeLayout and four views found by id, with no
 * variables and no bound values. Only the pending-bindings bookkeeping runs: invalidateAll raises
 * a bit, and executeBindings clears it without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UndoGratitudeBinding extends ItemStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four child views have ids but no binding expression, so they get slots 1 to 4, while
        // the root is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.txt_post_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.txt_gratitude_msg, 2);
        sViewsWithIds.put(com.miretra.android.R.id.txt_undo, 3);
        sViewsWithIds.put(com.miretra.android.R.id.img_close, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public UndoGratitudeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the superclass is given a count of 0, so no field change ever
        // asks for a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // There is no expression to evaluate, so clearing the bits is all a pass does, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private UndoGratitudeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2, 1 and 3 go to the superclass in its own parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        
        setRootTag(root);
        invalidateAll();
    }
}
