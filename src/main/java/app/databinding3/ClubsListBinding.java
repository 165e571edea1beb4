/*
 * Connects a clubs-list layout to its view fields through the data binding runtime. mapBindings
 * fills a nine-slot array from the root view: slot 0 is the root frame, slot 1 the divider, and
 * slots 2 to 8 come from the id table below. The private constructor hands those views to the
 * superclass. The only binding work is a divider background call, which runs after invalidateAll
 * sets dirty bit 0x1; the constructor itself calls invalidateAll.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ClubsListBinding extends ClubListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slots 0 and 1 have no entry because
     * those views are found by binding tag rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.swipe_layout_clubs, 2);
        sViewsWithIds.put(com.miretra.android.R.id.clt_root, 3);
        sViewsWithIds.put(com.miretra.android.R.id.app_bar_layout_club, 4);
        sViewsWithIds.put(com.miretra.android.R.id.clt_app_bar, 5);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 6);
        sViewsWithIds.put(com.miretra.android.R.id.club_list_view, 7);
        sViewsWithIds.put(com.miretra.android.R.id.clubs_discover_container, 8);
    }

    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ClubsListBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the length of the bindings array, one more than the highest slot index in
        // sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ClubsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
                , (com.miretra.android.view.widgets.NewClubHorizontalListView) bindings[7]
                , (androidx.fragment.app.FragmentContainerView) bindings[8]
                , (android.view.View) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (com.miretra.android.view.OnlyVerticalSwipeRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the binding markers left as tags on the two tag-located views, so their tags are
        // free for ordinary use.
        this.divider.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void
    invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean
    hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean
    setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean
    onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void
    executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {

            // Flags are copied and reset under the lock, so a bit set by another thread while the
            // views below update starts a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // This runs only when bit 0x1 is set, which only invalidateAll does; the hex color
            // passed is null.
            com.miretra.android.lwcommonui.CommonViewUtils.setBackgroundColorHex(this.divider, null);
        }
    }

}
