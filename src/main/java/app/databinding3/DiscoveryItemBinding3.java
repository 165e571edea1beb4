/*
 * Binds a discovery item (a circular icon and a label) to a data object. setData stores the item,
 * sets bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings snapshots and clears
 * the flags under the lock and, if either bit was set, loads the image URL with a placeholder
 * drawable and sets the title text. A null data object passes null to both.
 */
package app.databinding3;

import android.view.View;

public class DiscoveryItemBinding3 extends DiscoveryItemBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id, so all three slots are filled from tags in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public DiscoveryItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: root at 0, icon at 1, label at 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DiscoveryItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, picked up by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (98 == variableId) {
            // Other ids report false. A value of the wrong type fails at the cast.
            setData((com.miretra.android.flow.clubs.model.DiscoveryItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.miretra.android.flow.clubs.model.DiscoveryItemData data) {
        // Stored in the superclass field item, which executeBindings reads.
        this.item = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.flow.clubs.model.DiscoveryItemData data = this.item;
        java.lang.String dataGetImageUrl = null;
        java.lang.String dataTitle = null;



        // 0x3 matches setData (0x1) or invalidateAll (0x2). The bit patterns of the two are
        // handled the same way.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves both the image URL and the title null.
            if (data != null) {
                dataGetImageUrl = data.getImageUrl();
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is resolved from the icon's own context on every pass and
            // handed to setCircularImage together with the URL.
            app.binding.ImageBinding.setCircularImage(this.icon, dataGetImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), com.miretra.android.R.drawable.ic_club_category_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataTitle);
        }
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
