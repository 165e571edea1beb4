/*
 * Binds a club feed screen with two included layouts: a common_toolbar layout under the view in
 * slot 0 and a bottom note under a frame. It also finds a list, a bottom bar and a join button by
 * id. It binds no values of its own. Change callbacks from the two observed included bindings only
 * set dirty bits, and executeBindings clears those bits and rebinds both included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to both included bindings,
 * so parent and children stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClubFeedBinding extends ClubDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the seven binding slots. Entry 0 says the view in slot 0 includes
        // common_toolbar, whose binding goes to slot 2. Entry 1 says the view in slot 1 includes
        // the bottom note layout, whose binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {com.miretra.android.R.layout.common_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_club_joined_bottom_note"},
            new int[] {3},
            new int[] {com.miretra.android.R.layout.layout_club_joined_bottom_note});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rv_club_feed, 4);
        sViewsWithIds.put(com.miretra.android.R.id.frm_bottom, 5);
        sViewsWithIds.put(com.miretra.android.R.id.btn_join, 6);
    }

    private long mDirtyFlags = -1L;

    public ClubFeedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ClubFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local fields this binding observes, matching the two cases in
        // onFieldChange. Slots 2 and 3 hold included bindings, not views.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (LayoutClubJoinedBottomNoteBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.dialog.binding.BaseButtonImageBinding) bindings[2]
            );
        this.contentLayout.setTag(null);
        // Makes the included binding treat this one as its container.
        setContainedBinding(this.tabView);
        this.headerLayout.setTag(null);
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so a full rebind here also rebinds them.
        emptyState.invalidateAll();
        tabView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending work for this one.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (tabView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Every variable id is reported as set, although nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 arrives as a LayoutClubJoinedBottomNoteBinding and local field 1 as a
        // BaseButtonImageBinding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTabView((LayoutClubJoinedBottomNoteBinding) object, fieldId);
            case 1 :
                return onChangeTopLayout((app.dialog.binding.BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabView(LayoutClubJoinedBottomNoteBinding TabView, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Any other field id returns false, so no
        // rebind follows from this call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopLayout(app.dialog.binding.BaseButtonImageBinding TopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner, so the LiveData they observe
        // follows this screen's lifecycle.
        this.tabView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits set by the change callbacks are cleared without any update to this
            // binding's own views. Their only effect was to schedule this pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending bindings within this same pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(tabView);
    }
    /* flag mapping
        flag 0 (0x1L): tabView
        flag 1 (0x2L): topLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
