/*
 * Binds a list screen with no variables. The constructor hands the list, the root container, the
 * refresh layout and the empty text to ListeningListBinding; the container field is the root view
 * itself. executeBindings only clears the dirty flag, so a rebind changes no view and leaves the
 * list, refresh and empty views to the code holding this binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.miretra.android.R;

/**
 * Binding of the fragment_listening_list layout, over the fields and setters of
 * ListeningListBinding. The layout has no variables; its root is the container the screen shows,
 * the other views are found by id.
 */
public class ListeningsBinding extends ListeningListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.item_list, 1);
        sViewsWithIds.put(com.miretra.android.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.miretra.android.R.id.empty_text, 4);
    }

    private long mDirtyFlags = -1L;

    public ListeningsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested: the root in slot 0 and the three id-mapped views at the slot
        // numbers given above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListeningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[3]
                , (TextView) bindings[4]);
        // The container is the root view (slot 0), so this clears the root's binding tag before
        // setRootTag puts this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so variables set by id are ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
