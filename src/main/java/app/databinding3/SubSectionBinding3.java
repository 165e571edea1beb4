/*
 * Binds a sub-section card: it shows a sub-section item's age group and title in two text views.
 * setSubSectionItem sets a dirty bit and requests a rebind. executeBindings reads and clears the
 * bits and applies both strings when the item changed or everything was invalidated.
 * setHeaderVisible stores a flag that executeBindings never reads.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.SubSectionItem;

public class SubSectionBinding3 extends SubSectionCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids here resolve to slots 3 to 5. Slots 0 to 2 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(com.miretra.android.R.id.packs_header_imageView, 3);
        sViewsWithIds.put(com.miretra.android.R.id.level_card_view, 4);
        sViewsWithIds.put(com.miretra.android.R.id.level_text, 5);
    }

    /**
     * Bits: 0x1 new item, 0x4 full invalidation; executeBindings tests mask 0x5.
     */
    private long dirtyFlags = -1;

    public SubSectionBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubSectionBinding3(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The slot order must match the superclass parameters: two text views, the level card, the
        // level text, the header image, then the root layout from slot 0.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (CardView) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (RelativeLayout) bindings[0]);
        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.cardLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Id 98 selects the item and 76 the header flag. Any other id returns false.
        if (98 == variableId) {
            setSubSectionItem((SubSectionItem) variable);
        } else if (76 == variableId) {
            setHeaderVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubSectionItem(@Nullable SubSectionItem SubSectionItem) {
        this.mItem = SubSectionItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setHeaderVisible(@Nullable Boolean HeaderVisible) {
        // Stores the value without setting a bit or requesting a rebind, so this call does not
        // refresh any view.
        this.mSelected = HeaderVisible;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subSectionItemageGroup = null;
        String subSectionItemtitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubSectionItem subSectionItem = this.mItem;
        // For example, setSubSectionItem leaves 0x1, and 0x1 & 0x5 is nonzero. A null item leaves
        // both strings null, and they are still written.
        if ((dirtyFlags & 0x5L) != 0) {

            if (subSectionItem != null) {
                // read subSectionItem.ageGroup
                subSectionItemageGroup = subSectionItem.getAgeGroup();
                // read subSectionItem.title
                subSectionItemtitle = subSectionItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The age group goes to titleText and the title to subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subSectionItemageGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subSectionItemtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x4 alone satisfies mask 0x5, so both texts are rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor declared zero local fields, so no change can be reported here.
        return false;
    }
}
