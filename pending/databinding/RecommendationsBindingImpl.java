/*
 * Binds a recommendations screen whose only bound value is a background string applied to the
 * content layout. All other views, from the toolbar icons to the list and the mismatch group, are
 * only looked up by id. setBackgroundValue stores the string, raises bit 1 and schedules a rebind.
 * executeBindings applies the string through a shared helper when bit 1 or the invalidation bit 2
 * is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RecommendationsBindingImpl extends RecommendationsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 to 12; slots 0 and 1, the root and the content layout, are found without
     * ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.miretra.android.R.id.loader_layout, 2);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_cross_icon, 3);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_title, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_beta, 5);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_action_icon, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_mismatch_title, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_update_cta, 8);
        sViewsWithIds.put(com.miretra.android.R.id.view_separator, 9);
        sViewsWithIds.put(com.miretra.android.R.id.mismatchUIGroup, 10);
        sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 11);
        sViewsWithIds.put(com.miretra.android.R.id.rv_recommendation, 12);
    }

    public RecommendationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public void setBackgroundValue(String backgroundValue) {
        this.mBackgroundValue = backgroundValue;
        // The lock guards only the flags; the field is written first, so a pass that sees bit 1
        // also reads the new value.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing inside the lock means a setBackgroundValue call that lands during this pass
            // raises bit 1 again and gets its own pass.
            this.mDirtyFlags = 0L;
        }
        String backgroundValue = this.mBackgroundValue;
        // Bit 2 is set by invalidateAll() and forces the view to rebind.
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after only setBackgroundValue, dirtyFlags is 1, and 3 & 1 is non-zero, so
            // the helper runs; with both bits clear it is skipped. A null value is passed on
            // unchanged.
            app.binding.AppBindingKt.applyBackground(contentLayout, backgroundValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private RecommendationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes thirteen views in its own parameter order, so the slot numbers here
        // do not run in sequence.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1],
                (View) bindings[2], (Group) bindings[10], (RecyclerView) bindings[12],
                (SwipeRefreshLayout) bindings[11], (ImageView) bindings[6], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8],
                (View) bindings[9]);
        recommendationsRoot.setTag(null);
        contentLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass applies the background even if no value has been set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 8 is accepted, and its value is cast to String; other ids return false.
        if (8 == variableId) {
            setBackgroundValue((String) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
