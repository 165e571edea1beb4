/*
 * Binds one ImageView inside a RelativeLayout root from a single string variable, label, which is
 * passed to ImageBinding.setImageOrHide. setLabel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings makes the image call when either bit is present (mask 0x3), so the first pass
 * after construction applies the label even while it is still null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

public class ImageUrlBinding extends LabelImageBinding {

    /**
     * Without include or id tables, both views are found by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout mboundView0;

    // values
    private long mDirtyFlags = -1L;

    public ImageUrlBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 is the root and slot 1 is the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageUrlBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // No observed fields are declared, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]);
        this.image.setTag(null);
        // The root is kept in its own field because the superclass constructor takes only the
        // image.
        this.mboundView0 = (RelativeLayout) bindings[0];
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
            // 0x2 is the full-refresh bit, and mask 0x3 in executeBindings includes it.
            mDirtyFlags = 0x2L;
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
        // Only id 98 is accepted, and it is cast to String.
        if (98 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(String label) {
        // The label is stored before the bit is set, so the pass that follows reads the new value.
        this.mLabel = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a label set during the pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;

        if ((dirtyFlags & 0x3L) != 0) {

            // The image call receives the label unchanged, including null.
            ImageBinding.setImageOrHide(this.image, label);
        }
    }
}
