/*
 * Shows a ConUser's profile in the con_admin row. For id 108, setVariable stores the user, sets
 * dirty bit 0x2, notifies listeners of that property and requests a rebind. executeBindings then
 * loads the avatar and fills the name and status texts from the user's profile through
 * AppBindingKt helpers. Id 41 stores a name string that executeBindings does not read.
 * mDirtyFlags, read and reset under the binding's lock, decides whether the helpers run.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.AppBindingKt;
import com.miretra.android.appdata.dto.response.conversation.ConUser;
import com.miretra.android.lwcore.model.UserProfileModel;

/**
 * Binding of the con_admin layout, over the fields and setters of ConUserBinding: the organiser's
 * row (variable 108, as ConUserAdapter's admin holder binds it). Its views are found by id.
 */
public class ConUserBinding2 extends ConUserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.name_text, 2);
        sViewsWithIds.put(com.miretra.android.R.id.avatar, 3);
        sViewsWithIds.put(com.miretra.android.R.id.status_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.time_text, 5);
    }

    private long mDirtyFlags = -1L;

    public ConUserBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five ids; time_text at slot 5 is passed to the superclass
        // but never written by executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ConUserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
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
        if (108 == variableId) {
            this.user = (ConUser) variable;
            // Bit 0x2 is separate from the 0x1 that invalidateAll sets, so after construction plus
            // one user assignment before any rebind the flags are 0x3.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // Observers of this binding hear that property 108 changed before the rebind is
            // scheduled.
            notifyPropertyChanged(108);
            super.requestRebind();
            return true;
        }
        if (41 == variableId) {
            // Stored only; no dirty bit is set and no rebind follows.
            this.name = (String) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting inside the lock means a setter running during this method sets
            // bits for the next pass instead of having them wiped after the read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is a full rebind, 0x2 a new user: the row shows the user's picture, name and initials.
        UserProfileModel profile = user != null ? user.getProfile() : null;
        // Example: flags 0x2 give 0x2 & 0x3 = 0x2, so the helpers run, while flags 0 skip them. A
        // null user passes a null profile to all three helpers.
        if ((dirtyFlags & 0x3L) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatar, profile);
            AppBindingKt.setUserFullName(this.nameText, profile);
            AppBindingKt.setUserInitials(this.statusText, profile);
        }
    }
}
