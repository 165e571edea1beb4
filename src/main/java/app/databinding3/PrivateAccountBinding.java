/*
 * Binds a locked private-account view (a lock icon and a message text inside a LinearLayout) to
 * one PrivateAccountLockedStateDTO. setDto stores the object, marks bit 0x1 and requests a rebind.
 * executeBindings then reads the image URL and the title and passes them to
 * ImageBinding.setImageOrHide and to the text view. A null DTO sends null to both.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBinding;

import com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO;

public class PrivateAccountBinding extends PrivateAccountLockedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 is the DTO and 0x2 is full invalidation; mask 0x3 in executeBindings accepts
     * either one.
     */
    private long mDirtyFlags = -1L;

    public PrivateAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the LinearLayout root, 1 the icon and 2 the text. There are no id
        // lookups or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PrivateAccountBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.lockIcon.setTag(null);
        this.messageLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted; every other id returns false with nothing stored.
        if (98 == variableId) {
            setDto((PrivateAccountLockedStateDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDto(@Nullable PrivateAccountLockedStateDTO dto) {
        // The reference is stored before the lock; only the dirty bit is set under
        // synchronization.
        this.lockedState = dto;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing under the lock means a setDto call that races with this pass leaves its bit
            // set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String privateAccountLockedImageIconURL = null;
        java.lang.String privateAccountLockedTitle = null;
        @Nullable com.miretra.android.appdata.dto.profile.PrivateAccountLockedStateDTO lockedState = this.lockedState;

        if ((dirtyFlags & 0x3L) != 0) {

            if (lockedState != null) {
                // read privateAccount.imageURL
                privateAccountLockedImageIconURL = lockedState.getImageURL();
                // read privateAccount.title
                privateAccountLockedTitle = lockedState.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // There is no per-field bit, so any new DTO, even the same object again, rewrites both
            // the icon and the title.
            ImageBinding.setImageOrHide(this.lockIcon, privateAccountLockedImageIconURL);
            TextViewBindingAdapter.setText(this.messageText, privateAccountLockedTitle);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so only setDto and invalidateAll create work.
        return false;
    }

}
