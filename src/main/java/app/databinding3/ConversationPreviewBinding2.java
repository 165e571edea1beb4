/*
 * Binds a conversation preview's title and number to two text views in a row layout, while the
 * preview image is found by id and left unbound. setPreview stores the model and marks bit 0x1,
 * and invalidateAll() sets 0x2. executeBindings() takes and clears the flags under the lock, then
 * rebuilds and writes both strings if either bit was set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConversationPreviewBinding2 extends ConversationPreviewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miretra.android.R.id.img_preview, 3);
    }

    private long mDirtyFlags = -1L;

    public ConversationPreviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ConversationPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in its own order: 3 for the image, 0 for the row, 2 for
        // nameText and 1 for messageText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rowLayout.setTag(null);
        this.nameText.setTag(null);
        this.messageText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 98 is applied. Any other id returns false.
        if (98 == variableId) {
            setPreview((com.miretra.android.data.model.conversations.ConversationPreviewModel.Preview) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPreview(
            com.miretra.android.data.model.conversations.ConversationPreviewModel.Preview Preview) {
        this.preview = Preview;
        synchronized(this) {
            // Bit 0x1 marks the preview and invalidateAll() uses 0x2; executeBindings() rebinds on either.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String titleStr = null;
        java.lang.String numberStr = null;
        // Stays 0 when the preview is null, so the number text becomes "0." and is not cleared.
        int enterToOrder = 0;
        // Read once after the lock is released. A setPreview call during this pass still leaves
        // its bit set, which triggers another pass.
        com.miretra.android.data.model.conversations.ConversationPreviewModel.Preview Preview = this.preview;

        if ((dirtyFlags & 0x3L) != 0) {
            enterToOrder = 0;
            if (Preview != null) {
                titleStr = Preview.getTitle();
                enterToOrder = Preview.getNumber();
            }
            // Example: a number of 3 gives "3.". With a null preview the title stays null, and
            // that null still goes to nameText.
            numberStr = enterToOrder + ".";
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes to nameText and the numbered string goes to messageText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, titleStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, numberStr);
        }
    }
}
