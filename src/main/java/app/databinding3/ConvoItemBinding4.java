/*
 * Binds a conversation list item from a ConvoItem. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies the item's level, title, image URL and age group
 * into the views, and shows the status card only when the level is non-null. Three views are found
 * by id and the other six by binding tags, and the constructor clears those tags once the array is
 * built.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ImageBinding;

public class ConvoItemBinding4 extends ConvoItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 8 of the nine-slot array; slots 0 to 5 are the tagged
        // views.
        sViewsWithIds.put(com.miretra.android.R.id.rl_packs_image_layout, 6);
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_packs_new_tag, 8);
    }

    /**
     * Bits: 0x1 item set, 0x2 full invalidation; 0x4 and 0x8 are added only to the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ConvoItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConvoItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.statusCard.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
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
            // Assigning 0x2 passes the 0x3 mask, so the next pass rewrites every view even if no
            // item was ever set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String convoItemTitle = null;
        java.lang.String convoItemLevel = null;
        boolean convoItemLevelIsNull = false;
        int convoItemLevelIsNullConvoItemLevelViewGONEViewVISIBLE = 0;
        java.lang.String convoItemImageURL = null;
        java.lang.String convoItemAgeGroup = null;
        com.miretra.android.flow.group.model.ConvoResponse.ConvoItem convoItem = this.convoItem;

        // 0x3 covers a new item or a full invalidation; with a null item every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (convoItem != null) {
                    // read convoItem.title
                    convoItemTitle = convoItem.getTitle();
                    // read convoItem.level
                    convoItemLevel = convoItem.getLevel();
                    // read convoItem.imageURL
                    convoItemImageURL = convoItem.getImageURL();
                    // read convoItem.ageGroup
                    convoItemAgeGroup = convoItem.getAgeGroup();
                }


                // read convoItem.level == null
                convoItemLevelIsNull = (convoItemLevel) == (null);
            // Records in the local flag copy which branch of the level test was taken: 0x8 for
            // null, 0x4 otherwise. Nothing later in this method reads those bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(convoItemLevelIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read convoItem.level == null ? View.GONE : View.VISIBLE
                convoItemLevelIsNullConvoItemLevelViewGONEViewVISIBLE = ((convoItemLevelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item whose level is null makes the status card GONE and gives the name
            // text null. A level of "A1" makes the card VISIBLE and the name text shows "A1". The
            // time text gets the title and the message text gets the age group.
            this.statusCard.setVisibility(convoItemLevelIsNullConvoItemLevelViewGONEViewVISIBLE);
            // Receives the image URL, which is null when no item is set.
            ImageBinding.setImageOrHide(this.avatarImage, convoItemImageURL);
            TextViewBindingAdapter.setText(this.nameText, convoItemLevel);
            TextViewBindingAdapter.setText(this.timeText, convoItemTitle);
            TextViewBindingAdapter.setText(this.messageText, convoItemAgeGroup);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 98 is the only accepted id. Its value must be a ConvoItem, or the cast throws
        // ClassCastException; null passes the cast.
        if (98 == variableId) {
            setItem((com.miretra.android.flow.group.model.ConvoResponse.ConvoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.miretra.android.flow.group.model.ConvoResponse.ConvoItem Item) {
        this.convoItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // made before the next frame share one pass.
        super.requestRebind();
    }
}
