/*
 * Binds a list layout with a swipe-refresh container, an endless recycler, a progress bar and an
 * empty-state text, with no includes, variables or observed fields. A full invalidation sets bit
 * 0x1, and the next executeBindings clears it and passes a null color to
 * CommonViewUtils.setBackgroundColorHex for emptyView, so that call repeats after each
 * invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.view.widgets.EndlessRecyclerView;

public class ProgressRecyclerBinding extends EndlessListBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        // Ids fill slots 2 to 4; slots 0 and 1 have no id entry and are found by layout tags,
        // giving 5 slots.
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.swipe_layout, 2);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rv_container, 3);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.progress_bar_update_frag, 4);
    }

    public ProgressRecyclerBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProgressRecyclerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(component, root, 0
                , (ProgressBar) bindings[4]
                , (RelativeLayout) bindings[0]
                , (EndlessRecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.container.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, and only the copy decides what to
        // apply.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Bit 0x1 is set only by invalidateAll, so this runs once per full invalidation.
            CommonViewUtils.setBackgroundColorHex(emptyView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 start value during construction.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything.
        boolean variableSet = true;

        return variableSet;
    }

}
