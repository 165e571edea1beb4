/*
 * Shows a badge count as "+" followed by the number in a single TextView. setBadgeCount sets bit
 * 0x1 and requests a rebind. executeBindings rebuilds the string when that bit or the full-refresh
 * bit 0x4 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CountBadgeBinding extends CountLabelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds both views only through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CountBadgeBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the count text.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountBadgeBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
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
        // Id 41 routes to setLabel and id 98 to setBadgeCount; any other id returns false.
        if (41 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (98 == variableId) {
            setBadgeCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Bit 0x1 is part of the 0x5 mask in executeBindings, so the new count is shown on the next
     * pass.
     */
    public void setBadgeCount(@Nullable Integer badgeCount) {
        this.count = badgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    // Only stored; the layout does not bind the label
    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatTextBadgeFormatterBadgeCount = null;
        java.lang.Integer countValue = null;

        // Read on every pass, but used only when the mask below matches.
        countValue = count;


        // 0x5 means the badge count changed or a full refresh is due. Example: a count of 3 gives
        // "+3"; a null count gives "+null" through string concatenation.
        if ((dirtyFlags & 0x5L) != 0) {



                // read ("+") + (badgeCount)
                stringFormatTextBadgeFormatterBadgeCount = ("+") + (countValue);
        }
        // Outside this mask the local stays null, so the test keeps the view from being cleared on
        // passes where neither bit of 0x5 is set.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringFormatTextBadgeFormatterBadgeCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): badgeCount
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
