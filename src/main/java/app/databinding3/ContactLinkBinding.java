/*
 * Maps a row layout that has no variables or expressions into the fields of ItemBadgeBinding: the
 * root and two children found by id. A one-bit flag keeps hasPendingBindings true from
 * construction until the first executeBindings pass clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class ContactLinkBinding extends ItemBadgeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and the name are looked up by id into slots 1 and 2. The root fills slot 0.
        sViewsWithIds.put(R.id.tv_link_img, 1);
        sViewsWithIds.put(R.id.tv_contact_name, 2);
    }

    private long mDirtyFlags = -1L;

    public ContactLinkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[1]);

        // Clears the binding tag that mapBindings used to locate the root.
        this.rowLayout.setTag(null);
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
            // Bit 0x1 only records that a first pass is pending. hasPendingBindings() stays true until executeBindings() clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. The pass only zeroes the flags so that no pending work is reported.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
