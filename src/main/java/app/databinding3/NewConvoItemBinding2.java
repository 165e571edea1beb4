/*
 * Binds a new-conversation list row: an image, a name and a second text line, all taken from one
 * item variable (id 98). setItem stores the item, sets bit 0x1 and schedules a rebind.
 * executeBindings snapshots and clears the flags and, when the item bit or the full-invalidate bit
 * 0x2 is set, reads the title, subtitle and image url from the item and writes them to the row.
 * The image view has no field in the parent binding, so this class keeps it in mboundView1.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;

public class NewConvoItemBinding2 extends NewConvoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts imageResource = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        viewIds = new android.util.SparseIntArray();
        // forward_arrow has only an id and no expression, so it lands in slot 4 and is passed to
        // the parent as is.
        viewIds.put(com.miretra.android.R.id.forward_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    private long dirtyFlags = -1L;

    public NewConvoItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three tagged views and the forward arrow.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, imageResource, viewIds));
    }

    private NewConvoItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in this order: time text (3), row root (0), name (2), forward
        // arrow (4). Slot 1 is kept locally below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        this.timeText.setTag(null);
        this.rowLayout.setTag(null);
        this.nameText.setTag(null);
        // The slot 1 image is tagged for binding but the parent does not expose it, so it is
        // assigned here once super returns.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit. The 0x3 mask in executeBindings covers it and the
            // item bit 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setItem((com.miretra.android.flow.conversations.model.NewConvoDataItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.miretra.android.flow.conversations.model.NewConvoDataItem Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemSubTitle = null;
        java.lang.String itemImageURL = null;
        com.miretra.android.flow.conversations.model.NewConvoDataItem item = this.mItem;
        java.lang.String itemTitle = null;

        // For example, setItem(null) gives flags 0x1 and skips all three reads. Both texts then
        // get null and the image helper gets a null url.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.imageURL
                    itemImageURL = item.getImageURL();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The item's subTitle goes to timeText and its title to nameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemTitle);
            ImageBinding.setImageOrHide(this.mboundView1, itemImageURL);
        }
    }
}
