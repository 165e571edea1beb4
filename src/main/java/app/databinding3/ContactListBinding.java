/*
 * Exposes the toolbar, search field and contact list of a contact screen as public fields cast
 * from the mapped views. The layout has no variables, so setVariable turns down every id and a
 * binding pass does nothing but clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the fragment_show_contacts layout: the toolbar, the search field and the contact list,
 * found by id.
 */
public class ContactListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the bindings array is the root; these ids take slots 1 to 3.
        sViewsWithIds.put(com.miretra.android.R.id.toolbar, 1);
        sViewsWithIds.put(com.miretra.android.R.id.contact_listsearch, 2);
        sViewsWithIds.put(com.miretra.android.R.id.rv_show_contact, 3);
    }

    @NonNull
    public final View toolbar;
    @NonNull
    public final SearchView contactListsearch;
    @NonNull
    public final RecyclerView rvShowContact;

    /**
     * -1L marks every bit dirty from construction; invalidateAll in the constructor resets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public ContactListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (View) bindings[1];
        // Each cast assumes the view under that id in the layout has this class; a different class
        // fails here with a ClassCastException.
        this.contactListsearch = (SearchView) bindings[2];
        this.rvShowContact = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
