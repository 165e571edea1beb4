/*
 * Binds a list of headers into a RecyclerView inside a ConstraintLayout root. setHeaders, also
 * reached through setVariable with id 54, stores the list, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then passes the RecyclerView and the current list to
 * AppBindingKt.bindHeaderList. invalidateAll uses bit 0x2, which takes the same path.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.Header;

import java.util.List;

public class HeaderListBinding2 extends HeaderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both lookup tables are null because the only two views, the root and the list, are found
        // through their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirtyFlags
    private long dirtyFlags = -1L;

    public HeaderListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HeaderListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.list.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setHeaders(@Nullable List<Header> headers) {
        // The list reference is stored as given, and changes inside that list are not observed, so
        // they are rebound only after another setHeaders call.
        this.mHeaders = headers;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (54 == variableId) {
            // This is an unchecked cast: a value that is not a List fails here, but a List of
            // another element type passes.
            setHeaders((List<Header>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<Header> headers = this.mHeaders;
        // The mask 0x3 covers both the setter bit and the invalidate bit, and headers may be null
        // here, in which case it is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {

            AppBindingKt.bindHeaderList(this.list, headers);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
