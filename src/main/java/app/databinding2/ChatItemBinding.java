/*
 * Concrete binding for the chat row: it locates the row's views once, hands them to the base class
 * and binds no data expressions. Because nothing is bound, the dirty-flag cycle only marks the
 * binding stale on creation or on invalidateAll, and executeBindings clears that mark again.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

public class ChatItemBinding extends ChatItemBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is reserved for the
     * root, so the ids take slots 1 to 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(resources.ViewIds.avatarView, 1);
        sViewsWithIds.put(resources.ViewIds.messageCountView, 2);
        sViewsWithIds.put(resources.ViewIds.timeView, 3);
        sViewsWithIds.put(resources.ViewIds.statusSwitcher, 4);
        sViewsWithIds.put(resources.ViewIds.containerLayout, 5);
        sViewsWithIds.put(resources.ViewIds.rightIconView, 6);
        sViewsWithIds.put(resources.ViewIds.leftIconView, 7);
        sViewsWithIds.put(resources.ViewIds.badgeView, 8);
        sViewsWithIds.put(resources.ViewIds.buttonGroup, 9);
        sViewsWithIds.put(resources.ViewIds.headerView, 10);
        sViewsWithIds.put(resources.ViewIds.nameView, 11);
        sViewsWithIds.put(resources.ViewIds.loadingView, 12);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately replaces it with
     * the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    private final android.widget.RelativeLayout mboundView0;

    public ChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 13 is the array size: the root plus the twelve id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments are taken from the array in slot order, not parameter order. For example,
        // leftIconView is slot 7 but is passed second.
        super(bindingComponent, view, 0, (com.miretra.android.lwcommonui.view.UserImageView) bindings[1], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[5], (androidx.appcompat.widget.LinearLayoutCompat) bindings[9], (android.widget.ProgressBar) bindings[12], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextSwitcher) bindings[4], (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag the layout placed on the root for lookup. setRootTag then tags
        // the view with this binding so the binding can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's monitor, so
        // hasPendingBindings and executeBindings see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
