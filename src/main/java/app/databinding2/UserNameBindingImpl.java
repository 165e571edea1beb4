/*
 * Concrete user row binding that shows the user's name in the name label. setUser stores the
 * model, sets bit 0x1, notifies BR.model listeners and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock. When either bit is set, it
 * writes the name, or null when there is no user.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.longwalksdm.domain.model.DMUserModel;
import com.miretra.android.lwcommonui.view.UserImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dm.BR;
import app.dm.ViewIds;

public class UserNameBindingImpl extends UserNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the avatar is located by id, in slot 2; the name label in slot 1 is found through
        // its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.userImage, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // binding flags
    private long mDirtyFlags = -1L;

    public UserNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name label and the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar comes from slot 2 and the name label from slot 1, matching the order of the
        // base constructor.
        super(bindingComponent, root, 0, (UserImageView) bindings
                    [2]
                    , (TextView) bindings[1]);
        // The root constraint layout is held privately because the base class has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable id is BR.model even though the field and setter are named user.
        if (BR.model == variableId) {
            setUser((DMUserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable DMUserModel User) {
        this.user = User;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit if one is already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock lets a setUser that runs during the
        // pass set a new bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DMUserModel user = this.user;
        String userUserNameNullUserName = null;

        // 0x3 is set by setUser or by invalidateAll. Example: setUser(null) sets 0x1, so the label
        // gets null text.
        if ((dirtyFlags & 0x3L) != 0) {



                // read user.getName()
                userUserNameNullUserName = (user != null)?user.getName():null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.userName, userUserNameNullUserName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so the first pass always writes the label.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
