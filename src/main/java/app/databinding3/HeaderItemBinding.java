/*
 * Binds a conversation tab to a Header. setVariable with id 98 stores the header in mItem and
 * requests a rebind. Each pass reads mItem once and sets the label text and the badge's visibility
 * from it. The two views are collected from the inflated tree by binding tag rather than by id,
 * which is why the id map is empty.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the conversation_tab layout: the tab's header (variable 98) gives the tab its label and
 * shows the badge while the header has a new update.
 */
public class HeaderItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Empty because slots 1 and 2 come from binding tags on the views, not from ids.
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;
    @Nullable
    private com.miretra.android.lwcore.model.Header mItem;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final View badgeView;

    public HeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the label and the badge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view, as is done for the root
        // above.
        this.labelText.setTag(null);
        this.badgeView = (View) bindings[2];
        this.badgeView.setTag(null);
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
        // A Header is the only variable. Anything that is not a Header fails the cast with a
        // ClassCastException.
        if (98 != variableId) return false;
        mItem = (com.miretra.android.lwcore.model.Header) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being checked because both views are rewritten on every
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Copying the field to a local means the label and the badge are set from the same header,
        // even if another one is set during the pass.
        com.miretra.android.lwcore.model.Header item = mItem;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, item == null ? null : item.getLabel());
        // The badge shows only for a non-null header whose getNewUpdate() is true. A null header
        // gives a null label and a hidden badge (GONE), so a reused tab leaves no stale badge.
        badgeView.setVisibility(item != null && item.getNewUpdate() ? View.VISIBLE : View.GONE);
    }
}
