/*
 * Binds a list header row to a HeaderModel. setVariable with id 98 stores the model and requests a
 * rebind. executeBindings writes the model's header into the single title view when that header is
 * a CharSequence. Unlike bindings that check their flags, every pass here clears the flags and
 * rewrites the title, whatever changed.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the view_con_user_list_header layout, over the fields and setters of
 * FriendHeaderBinding. The layout's variables are stored for the code that reads them; its views
 * are found by id.
 */
public class FriendHeaderBinding3 extends FriendHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is mapped. With the root, that gives the two slots passed to mapBindings.
        sViewsWithIds.put(com.miretra.android.R.id.title, 1);
    }

    private long mDirtyFlags = -1L;

    public FriendHeaderBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 1 becomes the title view given to FriendHeaderBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FriendHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]);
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
        if (98 == variableId) {
            // Only the raw HeaderModel type is checked at runtime. The generic arguments are
            // erased, so a model with other type arguments is accepted here without error.
            this.header = (com.miretra.android.appdata.view.friendship.HeaderModel<com.miretra.android.appdata.dto.response.SearchedUserData, com.miretra.android.appdata.view.friendship.SearchHeaderModel>) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the header model is observed. A new header only shows after setVariable
        // is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because the title is rebuilt on every pass.
            mDirtyFlags = 0;
        }
        // The participants list's header row (ConUserAdapter) carries its title as the header: "Yet to Join".
        Object text = header == null ? null : ((com.miretra.android.appdata.view.friendship.HeaderModel<?, ?>) header).getHeader();
        // A null model or a header that is not a CharSequence sets null text. The null check keeps
        // a missing title view from throwing.
        if (title != null) title.setText(text instanceof CharSequence ? (CharSequence) text : null);
    }
}
