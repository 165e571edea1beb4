/*
 * Holds the views of a profile background item: a FrameLayout root in slot 0, and an ImageView in
 * slot 1 found by id and passed to the superclass. There are no variables and no observed fields,
 * so each pass only clears the flag bit 0x1 that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileBackgroundBinding3 extends LwProfileBgItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by view id; the root in slot 0 is found by its binding tag.
        sViewsWithIds.put(com.miretra.android.R.id.imgvw_profile_bg, 1);
    }

    // views
    private final FrameLayout mboundView0;
    // values
    private long mDirtyFlags = -1L;

    public ProfileBackgroundBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped, the root and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProfileBackgroundBinding3(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        // The root is kept in its own field because the superclass constructor takes only the
        // image.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // No views are bound. Clearing the flags makes hasPendingBindings return false once the
        // pass has run.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
