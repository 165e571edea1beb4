/*
 * Binds a group item to a row with a title, a subtitle and images. setGroupItem stores the item,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. On either bit, executeBindings
 * reads the item's name, image URL and message and writes them to the title, to one image through
 * ImageBinding.loadImageWithFallback, and to the subtitle.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.group.GroupItem;

@SuppressWarnings("unchecked")
public class GroupItemBinding4 extends GroupItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // This id-only view goes to slot 4, which the superclass receives as its first ImageView.
        VIEW_IDS.put(R.id.group_selector, 4);
    }

    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public GroupItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private GroupItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 3 subtitle, 0 root layout, 4 selector image, 1 image loaded from the URL, 2
        // title.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        this.groupSubtitle.setTag(null);
        this.groupLayout.setTag(null);
        this.groupBadge.setTag(null);
        this.groupTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted here; any other id returns false.
        if (98 == variableId) {
            setGroupItem((GroupItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroupItem(GroupItem GroupItem) {
        this.mGroupItem = GroupItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps any bit set by a concurrent
            // setGroupItem for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ggItemName = null;
        String ggItemImage = null;
        String ggItemStatus = null;
        GroupItem groupItem = this.mGroupItem;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all three values null, and they are still written: both texts
                // are emptied and the image call receives null.
                if (groupItem != null) {
                    // read groupItem.name
                    ggItemName = groupItem.getName();
                    // read groupItem.profileImageURL
                    ggItemImage = groupItem.getProfileImageURL();
                    // read groupItem.message
                    ggItemStatus = groupItem.getMessage();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupSubtitle, ggItemStatus);
            ImageBinding.loadImageWithFallback(this.groupBadge, ggItemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitle, ggItemName);
        }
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
            // Assigns 0x2, which the 0x3 mask includes, so the next pass redraws the row even if
            // no item was ever set.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
