/*
 * Holds references to a banner's title text, background image and a guideline, and binds no data.
 * It has no variables and no observed fields, and executeBindings only clears the dirty flags. The
 * views are located once, by id, when the layout is mapped.
 */
package app.databinding3;

import android.view.View;

public class HeroBannerBinding extends GuidelineBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All three views are located by id, at slots 1 to 3. The root sits at slot 0, which is
        // why 4 slots are requested.
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.iv_bg, 2);
        sViewsWithIds.put(com.miretra.android.R.id.guideline6, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public HeroBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeroBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the guideline, the image and the title in that order, from slots 3,
        // 2 and 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here rather than in the superclass, and only its tag is cleared.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks invalidation. Nothing else sets a bit.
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for any id without storing the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that binding does here, and it makes hasPendingBindings
            // report false.
            mDirtyFlags = 0;
        }
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
