/*
 * Shows an image from a URL string inside a rounded container, calling ImageBinding.setImageOrHide
 * whenever the URL is set (bit 0x1) or everything is invalidated (bit 0x2). No id table is used;
 * the two views are taken by slot, and executeBindings copies and clears the bits under the lock
 * before acting.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

import com.miretra.android.view.widgets.RoundedView;

public class RoundedAvatarBinding extends RoundedImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1;

    public RoundedAvatarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the image at slot 1 and the RoundedView at slot 0, both untagged in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            // Set under the lock that executeBindings uses to read and reset the flags, so this
            // bit is either seen by the current pass or kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ImageUrl = this.mImageUrl;

        // The current URL is passed even when it is null, leaving the handling of a missing URL to
        // setImageOrHide.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBinding.setImageOrHide(this.image, ImageUrl);
        }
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
            // Bit 0x2 falls inside mask 0x3, so the next pass applies the stored URL again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private RoundedAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (RoundedView) bindings[0]
        );
        this.image.setTag(null);
        this.roundedView.setTag(null);
        setRootTag(root);
        // invalidate all the bindings
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
