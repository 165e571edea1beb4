/*
 * Binds a title string to a single label in a constraint layout. setTitle stores the value, sets
 * bit 0x1 and requests a rebind, and invalidateAll() sets 0x4. executeBindings() takes and clears
 * the flags, then writes the title to the label when either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBinding2 extends ConstraintTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because both views are mapped by binding tag, with none found by id. The constructor
     * clears both tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TitleSubtitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 98 and 41 both return true. Any other id returns false.
        if (98 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (41 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(java.lang.String text) {
        this.primaryValue = text;
        synchronized(this) {
            // 0x1 marks the title and invalidateAll() uses 0x4. executeBindings() tests 0x5 for either.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setSubtitle(java.lang.String text) {
        // Only stores the value. It sets no flag, and executeBindings() never reads secondaryValue.
        this.secondaryValue = text;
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
            // Bit 0x2 is never set or tested in this class. Only 0x1 and 0x4 are in use.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after setTitle alone the flags are 0x1, and 0x1 & 0x5 is 1, so the new title,
        // or null, is written.
        java.lang.String textStr = this.primaryValue;

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, textStr);
        }
    }
}
