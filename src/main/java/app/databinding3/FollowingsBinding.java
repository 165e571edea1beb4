/*
 * Binds a followings screen layout (swipe-refresh container, recycler and empty-state text) that
 * declares no variables or observed data. The public constructor maps 4 views into slots and the
 * private one passes them, cast, to the superclass. invalidateAll then sets a pending flag that
 * executeBindings only clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class FollowingsBinding extends FollowingsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root RelativeLayout; the table assigns slots 1 to 3.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipe_layout, 1);
        viewIds.put(R.id.recycler_followings, 2);
        viewIds.put(R.id.txt_empty_message, 3);
    }

    /**
     * Every bit is set at first, so bindings count as pending until invalidateAll sets the value
     * to 1.
     */
    private long dirtyFlags = -1L;

    public FollowingsBinding(final DataBindingComponent bindingComponent,
                             final View root) {
        // 4 slots: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private FollowingsBinding(final DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
        // The argument order differs from the slot order: the recycler at bindings[2] comes first
        // and the root at bindings[0] second.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.RelativeLayout) bindings[0], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1],
                (android.widget.TextView) bindings[3]);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id even though no variable exists and nothing is stored.
        final boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
