/*
 * Looks up a contact row's image, text, remove icon and name views, but binds no data. It declares
 * no variables and no observed fields, and executeBindings only clears the dirty flags. It serves
 * as a typed holder of the views found when the row's layout is mapped.
 */
package app.databinding3;

import android.view.View;

public class ContactItemBinding extends ImageTextRowBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The values 1 to 4 are slots in the mapBindings array, with the root at slot 0. This is
        // why the constructor asks for 5 slots.
        sViewsWithIds.put(com.miretra.android.R.id.contact_img, 1);
        sViewsWithIds.put(com.miretra.android.R.id.contact_text, 2);
        sViewsWithIds.put(com.miretra.android.R.id.iv_remove_user, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_user_name, 4);
    }

    public ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        this.row.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use. It marks the binding as invalidated until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id and value, while storing nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // Bits of pending changes; every bit is set until the first binding.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
