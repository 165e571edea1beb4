/*
 * Binds a refreshable list screen that embeds two included layouts, a toolbar layout and a
 * bottom-note layout, as child bindings. Search text set through setSearchText() or variable id
 * 134 is passed to the loadingIndicator child as its title. A full rebind also gives that child a
 * fixed background drawable. Invalidation, pending checks, the lifecycle owner and execution all
 * extend to both children. Change reports from the children set bits 0x1 and 0x2, which
 * executeBindings() clears but never tests.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DiscoveryBinding extends RefreshableListBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. setIncludes() attaches app_toolbar at slot 2 under slot 0 and the
        // bottom-note layout at slot 3 under slot 1, so mapBindings() returns child binding
        // objects in those two slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"app_toolbar"},
                new int[] {2}, new int[] { com.miretra.android.R.layout.app_toolbar});
        sIncludes.setIncludes(1, new String[] {"layout_club_joined_bottom_note"},
                new int[] {3}, new int[] { com.miretra.android.R.layout.layout_club_joined_bottom_note});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.swipe_layout_library, 4);
        sViewsWithIds.put(com.miretra.android.R.id.discovery_list, 5);
    }
    private final android.widget.RelativeLayout mboundView0;

    public DiscoveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiscoveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields that onFieldChange() handles: 0 for the
        // bottom-note binding and 1 for the toolbar binding.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (LayoutClubJoinedBottomNoteBinding) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (app.dialog.binding.StateBaseBinding) bindings[2]
                );
        this.emptyContainer.setTag(null);
        // setContainedBinding() records this binding as the parent of each child.
        setContainedBinding(emptyState);
        // Slot 0 is the RelativeLayout root, kept here because the superclass constructor does not
        // take it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(loadingIndicator);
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
        // Pending work in either child counts as pending for this screen, even when this binding's
        // own flags are zero.
        if (loadingIndicator.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full rebind also resets both includes before requestRebind() runs.
        loadingIndicator.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (134 == variableId) {
            setSearchText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchText(String SearchText) {
        this.searchText = SearchText;
        synchronized(this) {
            // 0x4 marks only the search text. executeBindings() writes the title when 0x4 or the
            // 0x8 rebind bit is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so both children observe with the same owner as this binding.
        loadingIndicator.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 match the two local field slots given to super(). Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LayoutClubJoinedBottomNoteBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((app.dialog.binding.StateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LayoutClubJoinedBottomNoteBinding ViewModel, int fieldId) {
        // fieldId 0 means the whole child changed. Only that case marks 0x1, and returning true
        // signals that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(app.dialog.binding.StateBaseBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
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
        java.lang.String searchText = this.searchText;

        // 0xc is 0x4 | 0x8, so a new search text or a full rebind sets the title, even when the
        // text is null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.loadingIndicator.setTitle(searchText);
        }
        // The drawable depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.loadingIndicator.setBackgroundIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.miretra.android.R.drawable.ic_cross_new));
        }
        // Each pass also runs any pending bindings in both children.
        executeBindingsOn(loadingIndicator);
        executeBindingsOn(emptyState);
    }
    // dirty flags: 0x1 emptyState, 0x2 loadingIndicator, 0x4 searchText, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
