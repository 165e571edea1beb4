/*
 * Binds two strings onto a list header: titleText shows the subtitle field and loadingText shows
 * the title field, while the recycler view is found by id and left to the caller. Setters store a
 * value, set a dirty bit and request a rebind. executeBindings takes and clears the bits under the
 * lock and writes only the views whose source changed. The fields and views themselves belong to
 * RecyclerListBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ReplyListBinding extends RecyclerListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is the only id-mapped view. Slots 0 to 2 are the root and the two bound
        // TextViews.
        sViewsWithIds.put(resources.ViewIds.recyclerView, 3);
    }

    /**
     * Bits: 0x1 from setSubtitle, 0x2 from setTitle, 0x4 full invalidation.
     */
    private long mDirtyFlags = -1;

    public ReplyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ReplyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.loadingText.setTag(null);
        setRootTag(view);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (resources.BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (resources.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(resources.BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(resources.BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // After invalidateAll (0x4), both masks match and both views are rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.titleText, subtitle);
        } if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.loadingText, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
