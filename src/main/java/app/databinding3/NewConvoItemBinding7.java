/*
 * Binds a NewConvoDataItem onto a row with an avatar image and a name text. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. Later,
 * executeBindings takes and clears the bits under the object lock and, when either is set, loads
 * the image URL into the avatar and the title into the name text. The constructor clears the view
 * tags and invalidates, so the first pass always binds.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.flow.conversations.model.NewConvoDataItem;

public class NewConvoItemBinding7 extends NewConvoItemBinding6 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so the first pass binds no matter which setter ran first.
     */
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        viewIds = null;
    }
    public NewConvoItemBinding7(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the container, 1 the avatar and 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    public void setItem(NewConvoDataItem Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 98 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting before the model is read lets a setItem made during this pass schedule
            // another one.
            this.dirtyFlags = 0;
        }
        NewConvoDataItem item = this.mItem;
        String itemImageURL = null;
        String itemTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the avatar gets a null URL and the name
                // is cleared.
                if (item != null) {
                    // read item.imageURL
                    itemImageURL = item.getImageURL();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Any URL handling, including the fallback for null, lives in
            // ImageBinding.loadImageWithFallback.
            ImageBinding.loadImageWithFallback(this.avatar, itemImageURL);
            TextViewBindingAdapter.setText(this.nameText, itemTitle);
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
            // Assigned rather than ORed; 0x2 alone still passes the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private  NewConvoItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setItem((NewConvoDataItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
