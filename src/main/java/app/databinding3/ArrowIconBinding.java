/*
 * Binds one title string to a row's text view, while the arrow icon is found by id and left
 * unbound. setTitle stores the string, sets bit 0x1 under the lock, notifies observers and
 * requests a rebind. executeBindings() takes and clears the flags, then writes the text when bit
 * 0x1 or the full-rebind bit 0x2 is set. The constructor calls invalidateAll(), so the first pass
 * writes the text even if no title was given.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArrowIconBinding extends ItemContainerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miretra.android.R.id.iv_arrow_icon, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ArrowIconBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ArrowIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the binding tags on the two tag-mapped views. The icon in slot 2 was found by id
        // and is left as is.
        this.rowLayout.setTag(null);
        this.rowText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind. executeBindings() tests 0x3, so either this bit or the title bit 0x1
            // rewrites the text.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted. Any other id returns false and changes nothing.
        if (98 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(
            java.lang.String Title) {
        this.rowTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once outside the lock. A null title is passed to setText as it is.
        java.lang.String title = this.rowTitle;

        // Example: setTitle after the first pass leaves 0x1, and 0x1 & 0x3 is nonzero, so the text
        // is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowText, title);
        }
    }
}
