/*
 * Concrete two-line binding that finds the root and both labels and accepts a title and subtitle
 * through setVariable. mapBindings fills three slots, the private constructor passes them to the
 * base class, and invalidateAll schedules the first pass. The setters store the strings in the
 * base class fields, and executeBindings resets the dirty flags without writing to the labels.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dm.BR;
import app.dm.ViewIds;

public class TextLayoutBindingImpl extends TextLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the title and subtitle views take slots 1 and 2 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleView, 1);
        sViewsWithIds.put(ViewIds.subtitleView, 2);
    }

    // binding flags
    private long mDirtyFlags = -1L;

    public TextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings
                    [0]
                    , (TextView) bindings[1]
                    , (TextView) bindings[2]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.subtitle goes to setSubtitle and BR.title to setTitle; any other id returns false.
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value in the titleValue field declared by the base class.
     */
    public void setTitle(@Nullable String Title) {
        this.titleValue = Title;
    }
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitleValue = Subtitle;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit for this binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
