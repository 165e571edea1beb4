/*
 * Binds the learn_more_items_adapter row. The icon and layout are found by id and passed to the
 * parent, while the title view sits in slot 3, outside sViewsWithIds, and is the one view this
 * binding writes. setItemTitle stores the title and sets dirty bit 0x2; the next executeBindings
 * copies it into that view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the learn_more_items_adapter layout, over the fields and setters of
 * LearnMoreItemBinding. The layout's variables are stored for the code that reads them; its views
 * are found by id.
 */
public class ArrowRowBinding extends LearnMoreItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.item_icon, 1);
        sViewsWithIds.put(com.miretra.android.R.id.item_layout, 2);
    }

    private long mDirtyFlags = -1L;
    // The row's title text (binding_3), set from itemTitle.
    @NonNull
    private final android.widget.TextView mboundView3;

    public ArrowRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two id-mapped views at 1 and 2, and the title view at 3,
        // which mapBindings fills from its tag rather than from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ArrowRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // The tag was only needed for the lookup above, so it is cleared once the field holds the
        // view.
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The title is set only through setItemTitle; generic variable ids are all refused.
        return false;
    }

    @Override
    public void setItemTitle(@Nullable String itemTitle) {
        this.mItemTitle = itemTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both the full rebind from invalidateAll (0x1) and a title change (0x2).
        // For example, after setItemTitle("Privacy") the flags are 0x2, 0x2 & 0x3 is nonzero, and
        // the text is written.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mItemTitle);
        }
    }
}
