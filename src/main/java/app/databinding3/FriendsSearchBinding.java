/*
 * Binds a friends search screen whose layout has no binding expressions. The views are only
 * located by id and exposed through the superclass, so a bind does nothing beyond clearing the
 * dirty bit. setVariable accepts any id without storing anything, and executeBindings only resets
 * the flag that the constructor's invalidateAll set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.miretra.android.R;

public class FriendsSearchBinding extends SearchListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view is found by its id and placed in a fixed slot. These slot numbers must match
        // the indices the private constructor casts from.
        sViewsWithIds.put(R.id.search_view, 1);
        sViewsWithIds.put(R.id.iv_back_icon, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.rv_friends, 4);
    }

    private long mDirtyFlags = -1L;

    public FriendsSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FriendsSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.SearchView) bindings[1], (android.widget.TextView) bindings[3]);
        this.rootLayout.setTag(null);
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
            // There is only one bit, and its only effect is to make hasPendingBindings true until
            // the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, including ids this layout does not use, and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind; no view is read or written.
            mDirtyFlags = 0;
        }
    }
}
