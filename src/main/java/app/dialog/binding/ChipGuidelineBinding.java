/*
 * Binds a ConstraintLayout that holds two guidelines, a header text, a chip group and a footer
 * text to the fields of TagListBinding, with no variables or observed data. The constructor
 * collects the inflated views into six slots, passes five of them to the superclass, clears the
 * root's tag and requests a first binding pass. Every later pass only resets the dirty flag,
 * because no view attribute depends on data.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.IdRes;

public class ChipGuidelineBinding extends TagListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot indexes in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 5 and the slot count passed below must be 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.firstGuideline, 1);
        sViewsWithIds.put(IdRes.secondGuideline, 2);
        sViewsWithIds.put(IdRes.headerText, 3);
        sViewsWithIds.put(IdRes.chipGroup, 4);
        sViewsWithIds.put(IdRes.footerText, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll narrows it to the single 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public ChipGuidelineBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private ChipGuidelineBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast picks its slot by the index given in sViewsWithIds; for example, slot 4 is the
        // chip group. Changing an id mapping means changing the matching cast here.
        super(bindingComponent, roots[0], 0
                , (com.google.android.material.chip.ChipGroup) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root so mapBindings could find it.
        this.mboundView0.setTag(null);

        setRootTag(roots);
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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
