/*
 * Binds a feed header. setFeedHeader stores a FeedHeaderDto, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings writes the DTO's subtitle into the single text view. With no id map,
 * the root and the text view are found only through their binding tags, which the constructor then
 * clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeedHeaderBinding5 extends FeedHeaderBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id, so mapBindings
        // uses tags for both slots.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 feed header set, 0x2 full invalidation. -1 keeps all bits set until invalidateAll
     * replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FeedHeaderBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FeedHeaderBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the only accepted id; any other id returns false.
        if (98 == variableId) {
            setFeedHeader((com.miretra.android.appdata.dto.FeedHeaderDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeedHeader(com.miretra.android.appdata.dto.FeedHeaderDto FeedHeader) {
        this.feedHeader = FeedHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared in one locked step, so a setter that runs during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.FeedHeaderDto feedHeader = this.feedHeader;

        java.lang.String feedHeaderSubTitle = null;


        // Example: dirtyFlags of 0x2 from invalidateAll passes 0x3, so with a null feed header the
        // text view gets null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (feedHeader != null) {
                    // read feedHeader.subTitle
                    feedHeaderSubTitle = feedHeader.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The view named titleText receives the subtitle.
            TextViewBindingAdapter.setText(this.titleText, feedHeaderSubTitle);
        }
    }
}
