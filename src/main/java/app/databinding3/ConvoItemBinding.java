/*
 * Binds a conversation list item to a NewConvoDataItem. setItem stores the item, marks bit 1 and
 * requests a rebind, and invalidateAll marks bit 2. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it reads title, level, age group and banner type from
 * the item and writes two visibilities and three texts. A null item leaves every value null, so
 * the bottom card and the badge are hidden and the three texts are set to null.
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

public class ConvoItemBinding extends NewConvoItemBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 are found by view id. Slots 0 to 5, with the root at 0, come from the
        // layout's binding tags, so mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.rl_packs_image_layout, 6);
        sViewsWithIds.put(com.miretra.android.R.id.img_card_view, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_packs_image, 8);
    }
    /**
     * Bit 1 means the item changed and bit 2 means everything must be rebound. The starting -1
     * keeps the binding pending until invalidateAll sets 2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ConvoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConvoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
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

        // Removes the binding tags from the views that executeBindings writes, now that they have
        // been located.
        this.cardBottom.setTag(null);
        this.infoLayout.setTag(null);
        this.nameText.setTag(null);
        this.badge.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 104 is handled, matching the id setItem passes to notifyPropertyChanged; any
        // other id returns false.
        if (104 == variableId){
            setItem((NewConvoDataItem) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable NewConvoDataItem item) {
        this.item = item;
        // The flag update is locked because executeBindings reads and clears mDirtyFlags under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewConvoDataItem item = this.item;

        String agegroup = null;
        int levelTextViewVISIBLEGONE = 0;
        String item0GetTitle = null;
        String item1GetLevel = null;
        int bannerTextViewGONEVISIBLE = 0;
        String item2BannerType = null;
        boolean booleanFalseTrue = false;
        boolean bannerTextViewGONEVISIBLEIs = false;

        // Mask 0x3 covers the item bit and the invalidate-all bit. The higher bits ORed in below
        // never overlap it, so they don't change whether the views are written.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getTitle()
                    item0GetTitle = item.getTitle();
                    // read item.getLevel()
                    item1GetLevel = item.getLevel();
                    // read item.getAgeGroup()
                    agegroup = item.getAgeGroup();
                    // read item.getBannerType()
                    item2BannerType = item.getBannerType();
                }
                // read (item.getLevel()) == (null)
                booleanFalseTrue = (item1GetLevel) == (null);
                // read TextUtils.isEmpty(item.getBannerType())
                bannerTextViewGONEVISIBLEIs = TextUtils.isEmpty(item2BannerType);
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanFalseTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bannerTextViewGONEVISIBLEIs) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (item.getLevel()) == (null) ? View.GONE : View.VISIBLE
                levelTextViewVISIBLEGONE = (booleanFalseTrue) ? (View.GONE) : (View.VISIBLE);
                // read TextUtils.isEmpty(item.getBannerType()) ? View.GONE : View.VISIBLE
                bannerTextViewGONEVISIBLE = (bannerTextViewGONEVISIBLEIs) ? (View.GONE) : (View.VISIBLE);
        }
        // Example: an item with a null level and an empty banner type makes both the bottom card
        // and the badge GONE. With level "Gold" and banner type "new", both are VISIBLE and
        // nameText shows "Gold".
        if ((dirtyFlags & 0x3L) != 0) {
            this.cardBottom.setVisibility(levelTextViewVISIBLEGONE);
            TextViewBindingAdapter.setText(this.nameText, item1GetLevel);
            this.badge.setVisibility(bannerTextViewGONEVISIBLE);
            TextViewBindingAdapter.setText(this.timeText, item0GetTitle);
            TextViewBindingAdapter.setText(this.messageText, agegroup);
        }
    }
}
