/*
 * Maps a row layout that has no variables or expressions: the root plus two views found by id fill
 * the fields of ItemStatusBinding. The only state is the dirty flag, which lets hasPendingBindings
 * report a pending first pass until executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class ContactLinkAltBinding extends ItemStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root takes slot 0. The link image and the contact name are looked up by id into
        // slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_link_img, 1);
        sViewsWithIds.put(R.id.tv_contact_name, 2);
    }

    private long mDirtyFlags = -1L;

    public ContactLinkAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactLinkAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local ids, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[1]);

        // Clears the binding tag that mapBindings read to find the root.
        this.statusRow.setTag(null);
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
            // Bit 0x1 only records that a first pass is pending. hasPendingBindings() reports true until executeBindings() resets
            // the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view receives a value, so a pass only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
