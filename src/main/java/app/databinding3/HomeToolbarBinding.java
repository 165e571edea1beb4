/*
 * Holds the home screen's toolbar views and its view pager container without taking any variables.
 * Its only binding work is one call to CommonViewUtils.setBackgroundColorHex for the root layout
 * with a null colour, made on full-refresh passes.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.CommonViewUtils;

public class HomeToolbarBinding extends ContainerToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_icon, 2);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_action_button, 4);
        sViewsWithIds.put(com.miretra.android.R.id.toolbar_action_icon, 5);
        sViewsWithIds.put(com.miretra.android.R.id.homeViewPager, 6);
    }
    private long mDirtyFlags = -1L;

    public HomeToolbarBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // Slot 0 (the root) and slot 1 (the toolbar container) come from binding tags; slots 2 to
        // 6 come from the id map.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeToolbarBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the two views found by tag have binding tags to clear.
        this.rootLayout.setTag(null);
        this.toolbarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since no variables are handled here.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so this call runs on the first pass and after any
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            CommonViewUtils.setBackgroundColorHex(this.rootLayout, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
