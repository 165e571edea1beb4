/*
 * Binds a list tab inside a frame root. The tab holds a swipe-refresh list, a retry panel and an
 * empty-state panel, with no variables or expressions. The binding's only work is mapping the nine
 * id-tagged views and the root into fields. The dirty flag set by invalidateAll() keeps
 * hasPendingBindings() true until executeBindings() clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MyTabBinding2 extends SwipeListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 come from view ids. Slot 0, the root frame, comes from its binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.cl_main, 1);
        sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 2);
        sViewsWithIds.put(com.miretra.android.R.id.itemList, 3);
        sViewsWithIds.put(com.miretra.android.R.id.retry_layout, 4);
        sViewsWithIds.put(com.miretra.android.R.id.button_retry, 5);
        sViewsWithIds.put(com.miretra.android.R.id.emptyView, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_samples, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;

    public MyTabBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Each cast must match the view type in its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        // Calls requestRebind() right away, so a pass is scheduled even though it has nothing to
        // set.
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Accepts any id as set and stores nothing, since no variable exists to hold it.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only clears the flags. After it runs, hasPendingBindings() returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
