/*
 * Binds a contact list row. The constructor locates the row's six views and hands them to the base
 * binding. setVariable routes a contact model or a label string to setters that only store them in
 * base fields. No observable is registered and executeBindings writes nothing to the views, so a
 * rebind pass just clears the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.ContactModel;

public class ContactBinding extends ContactItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // layout, so the array is sized 6 for slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_img, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_text, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_name, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_number, 4);
        sViewsWithIds.put(com.miretra.android.R.id.btn_frnd_action, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * Starts with every bit set so the binding counts as pending; invalidateAll in the constructor
     * then replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
          , (CheckBox) bindings[5]
  , (RelativeLayout) bindings[0]
  , (ImageView) bindings[1]
  , (TextView) bindings[3]
  , (TextView) bindings[4]
  , (TextView) bindings[2]
  );

        this.rootLayout.setTag(null);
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
            mDirtyFlags = 4L;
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
        // Ids other than the two handled return false, which tells the caller the variable is not
        // part of this layout. A value of the wrong type throws ClassCastException from the cast.
        if (108 == variableId){
            setContact((ContactModel) variable);
        }
        else if (14 == variableId){
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLabel(@Nullable String label) {
        this.displayName = label;
    }

    public void setContact(@Nullable ContactModel contact) {
        this.contact = contact;
    }
}
