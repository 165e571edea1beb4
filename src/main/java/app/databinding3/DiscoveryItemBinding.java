/*
 * Binds a DiscoveryItemData to a bottom-sheet layout. The item's image URL goes to headerImage
 * through ImageBinding.loadImageWithFallback, its description to titleText and its category name
 * to subtitleText through setTextOrHide. setDiscoveryItem and invalidateAll record dirty bits and
 * request a rebind. executeBindings copies and clears them under the lock and, when either bit is
 * present, reads the item once and updates all three views. A null item passes null to all three
 * helpers.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;

public class DiscoveryItemBinding extends CategoryClubsListBottomSheetBinding  { 

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three views have ids but no bound values, so they are located by id and stored at
     * fixed slots: 4 the container, 5 the close icon, 6 the list.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.miretra.android.R.id.clt_container, 4);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 5);
        sViewsWithIds.put(com.miretra.android.R.id.rv_clubs, 6);
    }

    // Constructor
    public DiscoveryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 to 3 come from tagged views in the layout, and 4 to 6 come from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscoveryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each index
        // must match both the id table and the layout; a wrong index gives a ClassCastException or
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the four views that receive values have their marker tags cleared; the other three
        // were found by id.
        this.headerImage.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a pending item bit, which does no harm because 0x2
            // alone makes executeBindings rebind everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 98 maps to the discovery item here; other ids return false, so the caller learns the
        // variable was not taken.
        if (98 == variableId) {
            setDiscoveryItem((com.miretra.android.flow.clubs.model.DiscoveryItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscoveryItem(@Nullable com.miretra.android.flow.clubs.model.DiscoveryItemData DiscoveryItem) {
        this.mDiscoveryItem = DiscoveryItem;
        synchronized(this) {
            // OR-ing keeps any pending invalidateAll bit alongside the new item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass leaves its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.miretra.android.flow.clubs.model.DiscoveryItemData discoveryItem = this.mDiscoveryItem;
        java.lang.String discoveryItemImageUrl = null;
        java.lang.String discoveryItemCategoryName = null;
        java.lang.String discoveryItemDescription = null;

        // Bit 0x1 or 0x2 means a new item or a full invalidation; on a pass with neither, the
        // views keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (discoveryItem != null) {
                    // read discoveryItem.imageUrl
                    discoveryItemImageUrl = discoveryItem.getImageUrl();
                    // read discoveryItem.categoryName
                    discoveryItemCategoryName = discoveryItem.getCategoryName();
                    // read discoveryItem.description
                    discoveryItemDescription = discoveryItem.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null values are passed on as they are; what is shown for null is decided inside
            // ImageBinding and AppBindingKt.
            ImageBinding.loadImageWithFallback(this.headerImage, discoveryItemImageUrl);
            app.binding.AppBindingKt.setTextOrHide(this.titleText, discoveryItemDescription);
            app.binding.AppBindingKt.setTextOrHide(this.subtitleText, discoveryItemCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discoveryItem
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
