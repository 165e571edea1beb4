/*
 * Drives the visibility of four views from one boxed loading flag. setLoading marks bit 0x2,
 * notifies id 66 and schedules a rebind; the constructor's invalidateAll sets bit 0x4 for the
 * first full pass. executeBindings copies and clears the flags under the object's lock. It then
 * unboxes the flag and hands the same boolean to setVisibleOrGone for the root layout, the list,
 * the title and the empty text. setExploreList only stores the model.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

public class ExploreListBindingImpl extends ExploreListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ExploreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots. The casts below pass slot 0, then slot 3 (the RecyclerView),
        // then slots 1 and 2, to match the superclass parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExploreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.itemsList.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 pending, so every view gets a visibility before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 98 and 66 map to the two setters; an unknown id returns false and changes
            // nothing. A value of the wrong type fails at the cast with ClassCastException.
            if (98 == variableId) {
                setExploreList((com.miretra.android.appdata.dto.explore.ExploreListModel) variable);
            }
            else if (66 == variableId) {
                setLoading((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setExploreList(com.miretra.android.appdata.dto.explore.ExploreListModel ExploreList) {
        this.exploreList = ExploreList;
    }
    /**
     * Null is allowed here, because executeBindings turns it into false through safeUnbox.
     */
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -0x1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

        // Mask 0x6 fires on a new flag (0x2) or a full refresh (0x4). For example,
        // setLoading(null) after a pass leaves 0x2; safeUnbox then yields false, and all four
        // views receive false.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            AppBindingKt.setVisibleOrGone(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxLoading);
            AppBindingKt.setVisibleOrGone(this.itemsList, androidxDatabindingViewDataBindingSafeUnboxLoading);
            AppBindingKt.setVisibleOrGone(this.titleText, androidxDatabindingViewDataBindingSafeUnboxLoading);
            AppBindingKt.setVisibleOrGone(this.emptyText, androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
    }
}
