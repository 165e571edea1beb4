/*
 * Shows the title of a DiscoveryItemDetail in a text view inside a relative layout that also holds
 * a guest-writer row. setDetail stores the item, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock. When either
 * bit is set, it writes the item's title to titleText, or null if the item is null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DiscoveryItemDetailBinding2 extends DiscoveryItemDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not in this map. The constructor casts them to the root RelativeLayout
        // and the title TextView.
        sViewsWithIds.put(com.miretra.android.R.id.lin_guest_writer, 2);
        sViewsWithIds.put(com.miretra.android.R.id.txt_guest_writer, 3);
    }

    private long mDirtyFlags = -1L;

    public DiscoveryItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiscoveryItemDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.root.setTag(null);
        // Clears the tag on the title view, the only view that executeBindings writes to.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 98 is the only variable accepted. Any other id returns false and changes nothing.
        if (98 == variableId) {
            setDetail((com.miretra.android.flow.clubs.model.DiscoveryItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetail(com.miretra.android.flow.clubs.model.DiscoveryItemDetail Detail) {
        this.mDiscoveryItem = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 98 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock. A setter running during this
            // pass therefore sets fresh bits that cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        com.miretra.android.flow.clubs.model.DiscoveryItemDetail DiscoveryItem = mDiscoveryItem;

        // Mask 0x3 covers the item bit and the full-rebind bit. For example, after setDetail alone
        // the flags are 0x1; 0x1 & 0x3 is 1, so the title is read and set.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                    if (DiscoveryItem != null) {
                        // read discoveryItem.title
                        stringValue = DiscoveryItem.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): discoveryItem
        flag 1 (0x2L): null
    flag mapping end*/
}
