/*
 * Binds a static empty-state layout by locating its four child views by id and passing them to the
 * parent class; no data variables are set or read. The dirty-flag methods only follow the
 * framework's rebinding contract, and executeBindings just clears the single full-invalidation
 * bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmptyProfilePostsBinding extends HapticTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These fill slots 1 to 4 of the five-slot array; slot 0 is the constraint root, found by
        // its tag.
        sViewsWithIds.put(com.miretra.android.R.id.ic_vh_empty_profile_daily_posts, 1);
        sViewsWithIds.put(com.miretra.android.R.id.txtvw_title_vh_empty_profile_daily_posts, 2);
        sViewsWithIds.put(com.miretra.android.R.id.txtvw_description_vh_empty_profile_daily_posts, 3);
        sViewsWithIds.put(com.miretra.android.R.id.cta_vh_empty_profile_daily_posts, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public EmptyProfilePostsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyProfilePostsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, so slot 4 (the
        // haptic text view) comes first.
        super(bindingComponent, root, 0
            , (com.miretra.android.view.widgets.HapticTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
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
            // 0x1 is the only bit; it stays set until the next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id is reported as handled and nothing is stored.
            return variableSet;
    }

}
