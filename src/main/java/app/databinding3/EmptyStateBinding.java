/*
 * Binds a single text view to the title of a public-account empty-state DTO. setDto, or
 * setVariable with id 98, stores the DTO, raises bit 0x1 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings copies and clears the flags under the lock, then
 * writes the title whenever either bit is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.profile.PublicAccountEmptyStateDTO;

public class EmptyStateBinding extends PublicAccountEmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped and no ids are listed, so the root itself, slot 0, is the text
        // view that receives the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setDto(@Nullable PublicAccountEmptyStateDTO dto) {
        this.mAccount = dto;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // The flags are read and reset in one synchronized block. A setDto that arrives while
        // bindings run therefore marks the binding dirty again rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublicAccountEmptyStateDTO dto = mAccount;

        // A null DTO gives a null title, and writing that clears the text instead of leaving the
        // previous title in place.
        String title = (dirtyFlags & 0x3L) != 0 && dto != null ? dto.getTitle() : null;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, title);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            // The cast is checked against the DTO type, so a value of another type throws
            // ClassCastException here.
            setDto((PublicAccountEmptyStateDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
