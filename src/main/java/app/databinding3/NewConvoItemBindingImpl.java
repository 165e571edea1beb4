/*
 * Binds a conversation list item from one NewConvoDataItem. Its title, level and age group go into
 * three text views, and two visibilities follow from it: whether the level is null decides the
 * card's, and whether the banner type is empty decides the image's. setItem stores the item, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings clears the flags and, when bit 0x1 or the
 * invalidate bit 0x2 is set, reads all four values and applies every view update together.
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

import com.miretra.android.flow.conversations.model.NewConvoDataItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewConvoItemBindingImpl extends NewConvoItemBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are found by view id and carry no bound expressions, so no tag is cleared
        // on them.
        sViewsWithIds.put(com.miretra.android.R.id.rl_packs_image_layout, 6);
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_packs_image, 8);
    }

    /**
     * 0x1 means the item changed and 0x2 full invalidation; -1 keeps everything dirty until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public NewConvoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewConvoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

        // Clears the binding tags mapBindings used to find the six bound views in slots 0 to 5.
        this.mCardRight.setTag(null);
        this.mColumn.setTag(null);
        this.mNameLeft.setTag(null);
        this.mAvatarRight.setTag(null);
        this.mNameRight.setTag(null);
        this.mMessage.setTag(null);

        setRootTag(root);
        // invalidate target and set any missed some of the input properties as dirty.
        invalidateAll();
    }

    /**
     * Invalidates all the views. This does not block until view binding is complete.
     *
     * @see #hasPendingBindings()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return {@code true} if any view has not been bound yet. {@code false} if all views
     * that require binding are bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a bound variable by its id.
     *
     * @return {@code true} if the variable was set, {@code false} if the variable id does not exist in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __variable_set = true;
        // Only id 104 is known: a value that is not a NewConvoDataItem fails the cast, and any
        // other id returns false and changes nothing.
        if (104 == variableId) {
            setItem((NewConvoDataItem) variable);
        }
        else {
            __variable_set = false;
        }
            return __variable_set;
    }

    public void setItem(@Nullable NewConvoDataItem Item) {
        this.mConvoItem = Item;
        synchronized(this) {
            // The bit is set even when the same item is passed again; views update on the next
            // executeBindings pass, not on return.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means a setItem during this pass leaves its
        // bit for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.title
        String itemTitle = null;
        // item
        NewConvoDataItem item = mConvoItem;
        // item.level
        String itemLevel = null;
        // item.level == null
        boolean itemLevelNil = false;
        // item.age_group
        String itemAgeGroup = null;
        // item.banner_type
        String itemBannerType = null;

        // With a null item all four strings stay null, so the level counts as missing and the
        // banner type as empty (TextUtils.isEmpty is true for null), which hides both the card and
        // the image.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemLevel = item.getLevel();
                itemAgeGroup = item.getAgeGroup();
                itemBannerType = item.getBannerType();
            }

                itemLevelNil = (itemLevel) == (null);
        }
        // item.level == null ? View.GONE : View.VISIBLE
        int itemLevelNil_ViewGONE_ViewVISIBLE = 0;
        // item.banner_type is empty
        boolean itemBannerTypeIsEmpty = false;
        // item.banner_type is empty ? View.GONE : View.VISIBLE
        int itemBannerTypeIsEmpty_ViewGONE_ViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                itemBannerTypeIsEmpty = TextUtils.isEmpty(itemBannerType);

                // The 0x4 to 0x20 bits only record the chosen branches in the local copy;
                // mDirtyFlags is not touched.
                if(itemLevelNil) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemBannerTypeIsEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
                // Example: level "A1" with an empty banner type keeps mCardRight visible and hides
                // mAvatarRight; an empty level string still counts as present, since only null
                // hides the card.
                itemLevelNil_ViewGONE_ViewVISIBLE = (itemLevelNil) ? (View.GONE) : (View.VISIBLE);
                itemBannerTypeIsEmpty_ViewGONE_ViewVISIBLE = (itemBannerTypeIsEmpty) ? (View.GONE) : (View.VISIBLE);
        }
        // mNameLeft shows the level, mNameRight the title and mMessage the age group; all five
        // updates run together because they share one mask.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mCardRight.setVisibility(itemLevelNil_ViewGONE_ViewVISIBLE);
            TextViewBindingAdapter.setText(this.mNameLeft, itemLevel);
            this.mAvatarRight.setVisibility(itemBannerTypeIsEmpty_ViewGONE_ViewVISIBLE);
            TextViewBindingAdapter.setText(this.mNameRight, itemTitle);
            TextViewBindingAdapter.setText(this.mMessage, itemAgeGroup);
        }
    }
}
