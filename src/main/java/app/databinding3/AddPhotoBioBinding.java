/*
 * Binds a layout with a bio editor, a scroll area and an included toolbar. Its only bound values
 * are fixed toolbar settings, applied on a full refresh. mapBindings fills a ten-slot view array:
 * slot 0 is the root container, slot 1 holds the included toolbar binding, and slots 2 to 9 come
 * from the id table. invalidateAll() sets dirty bit 0x2, which makes executeBindings() push the
 * toolbar values. A change reported by local field 0 sets bit 0x1, which only marks a pass as
 * pending. The toolbar binding is invalidated, checked for pending work and given the lifecycle
 * owner along with this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.StateBaseBinding;

public class AddPhotoBioBinding extends JournalEntryBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes the toolbar layout, and its binding lands in slot 1. Ten is
        // the total slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"app_toolbar"}, new int[] {1}, new int[] {com.miretra.android.R.layout.app_toolbar});
        // These views have ids but no binding expressions. Each resource id maps to an array slot
        // from 2 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_add_photo, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_add_photo_sub_heading, 3);
        sViewsWithIds.put(com.miretra.android.R.id.ll_scroll, 4);
        sViewsWithIds.put(com.miretra.android.R.id.scroll, 5);
        sViewsWithIds.put(com.miretra.android.R.id.cl_bio, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_bio, 7);
        sViewsWithIds.put(com.miretra.android.R.id.update_bio_lwedittext, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_next, 9);
    }

    public AddPhotoBioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddPhotoBioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, matching the single case in
        // onFieldChange(). Each cast must match the view type at its slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (StateBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.miretra.android.lwcore.ui.lwedittext.LwEditTextJournal) bindings[8]
            );
        this.container.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x2, the only bit executeBindings() tests before
            // applying the toolbar values.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so a clean parent with a dirty toolbar still
        // reports true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBioEditText((StateBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBioEditText(StateBaseBinding BioEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not tested in executeBindings(), so this change only forces a
                    // pass that re-runs the toolbar's own pending bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.toolbarBinding.setEnabled(Boolean.TRUE);
                this.toolbarBinding.setSelected(Boolean.FALSE);
                this.toolbarBinding.setSubtitle("#FFFFFF");
                // The title is looked up from the root's resources on each full refresh rather
                // than held as a constant.
                this.toolbarBinding.setTitle(getRoot().getResources().getString(com.miretra.android.R.string.skip));
        }
        // Runs after the setters above so the toolbar applies these values in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
