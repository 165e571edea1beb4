/*
 * Binds one conversation list item into a banner row. setItem stores the item, marks it dirty and
 * requests a rebind. executeBindings copies the item's level, title and age group into three text
 * views and shows or hides two views depending on whether the level and the banner type are
 * present. setVariable routes variable id 104 to setItem. Bit 0x1 marks the item and bit 0x2 a
 * full invalidation, and both lead to the same full rebind.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.flow.conversations.model.NewConvoDataItem;

public class ConvoBannerBinding extends NewConvoItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 6 to 8 are found by view id, and mapBindings locates slots 0 to 5 through the
        // views' binding tags, for nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rl_packs_image_layout, 6);
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_packs_image, 8);
    }

    // dirtyFlags
    private long dirtyFlags = -1L;

    public ConvoBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConvoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, which is not slot order,
        // with zero observed local fields because the item is not watched for changes.
        super(bindingComponent, root, 0

                , (CardView) bindings[7]
                , (CardView) bindings[2]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[8]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.cardRight.setTag(null);
        this.row.setTag(null);
        this.nameText.setTag(null);
        this.badge.setTag(null);
        this.subtitle.setTag(null);
        this.timeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observed fields, so no change notification ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any other variable id returns false, which tells the caller this layout has no such
            // variable.
            if (104 == variableId) {
            setItem((NewConvoDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable NewConvoDataItem item) {
        this.mItem = item;
        // The flag update is synchronized because executeBindings reads and clears the flags under
        // the same lock.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 104, the item, changed.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setItem that arrives during the
        // bind sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemAgeGroup = null;
        boolean itemLevelNull = false;
        java.lang.String itemTitle = null;
        boolean bannerTypeIsEmpty = false;
        java.lang.String itemLevel = null;
        java.lang.String itemBannerType = null;
        NewConvoDataItem item = this.mItem;
        int itemLevelNullGoneVisible = 0;
        int bannerTypeEmptyGoneVisible = 0;

        // Bit 0x1 (setItem) or bit 0x2 (invalidateAll) triggers a recompute of every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every string null, which hides both conditional views and
                // clears the three texts.
                if (item != null) {
                    // item.title
                    itemTitle = item.getTitle();
                    // item.level
                    itemLevel = item.getLevel();
                    // item.ageGroup
                    itemAgeGroup = item.getAgeGroup();
                    // item.bannerType
                    itemBannerType = item.getBannerType();
                }
                // item.level == null
                itemLevelNull = (itemLevel) == (null);
                // TextUtils.isEmpty(item.bannerType)
                bannerTypeIsEmpty = TextUtils.isEmpty(itemBannerType);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemLevelNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(bannerTypeIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Only a null level hides the card, so an empty level string still shows it, while
                // TextUtils.isEmpty hides the badge for both null and empty. Example: level "2"
                // with banner type "" gives card VISIBLE and badge GONE.
                itemLevelNullGoneVisible = itemLevelNull ? View.GONE : View.VISIBLE;
                bannerTypeEmptyGoneVisible = bannerTypeIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so an unchanged item causes no redundant text updates.
            this.cardRight.setVisibility(itemLevelNullGoneVisible);
            TextViewBindingAdapter.setText(this.nameText, itemLevel);
            this.badge.setVisibility(bannerTypeEmptyGoneVisible);
            TextViewBindingAdapter.setText(this.subtitle, itemTitle);
            TextViewBindingAdapter.setText(this.timeText, itemAgeGroup);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 instead of OR-ing it drops earlier bits, which is enough because 0x2
            // alone forces every value to be recomputed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
