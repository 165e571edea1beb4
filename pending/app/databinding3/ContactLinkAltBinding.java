package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

/**
 * Same shape as ContactLinkBinding, but on the statusRow layout. It has no variables or bound
 * values, and its views are only looked up by id (0 local fields).
 */
public class ContactLinkAltBinding extends ItemStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_link_img, 1);
        sViewsWithIds.put(R.id.tv_contact_name, 2);
    }

    private long mDirtyFlags = -1L;

    public ContactLinkAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContactLinkAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[1]);

        this.statusRow.setTag(null);
        R(root);
        y();
    }

    @Override
    public boolean v() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void y() {
        synchronized (this) {
            // Bit 0x1 only records that a first pass is pending. v() reports true until i() resets
            // the flags.
            mDirtyFlags = 0x1L;
        }
        K();
    }

    @Override
    public boolean T(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void i() {
        // With no values to bind, the pass just resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
