/*
 * Binds a delete-item model's item string onto a single message text view inside a constraint
 * layout root. setDeleteItem or variable id 98 sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and, when either bit is pending, writes the item
 * text, which is null when the model is null.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.DeleteItemListModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeleteItemBinding extends DeleteItemListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so the 2-slot bindings array holds only the root at slot 0 and the
     * message text at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public DeleteItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DeleteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because a full pass recomputes the only bound value
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for every id other than 98, so unrelated variables are reported as not
        // set.
        if (98 == variableId) {
            setDeleteItem((DeleteItemListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeleteItem(DeleteItemListModel deleteItem) {
        this.deleteItemList = deleteItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means a setter call racing with this pass
            // schedules a new pass rather than losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deleteItemItem = null;
        DeleteItemListModel deleteItem = this.deleteItemList;

        if ((dirtyFlags & 0x3L) != 0) {

                    if (deleteItem != null) {
                        // read deleteItem.item
                        deleteItemItem = deleteItem.getItem();
                    }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // Mask 0x3 above means both a new model and invalidateAll reach this write.
            TextViewBindingAdapter.setText(this.messageText, deleteItemItem);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): deleteItem
        flag 1 (0x2L): null
    flag mapping end*/
}
