/*
 * Binds a user profile, a display name and a bio onto a layout with an avatar image and a name
 * text. The user is an observed object: setUser moves the change listener to the new user, and a
 * whole-object change on it raises the same bit as setUser. executeBindings reloads the avatar and
 * initials only when the user changed. It refreshes the profile-click tracking on both views when
 * the display name or bio changed.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppBindingKt;

public class UserProfileBinding2 extends UserProfileHeaderBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the avatar at 1 and the name text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the user registered by setUser, the only observed object, since the
        // superclass is given a count of 1.
        switch (localFieldId) {
            case 0: {
                return onChangeUser((UserProfileModel) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeUser(UserProfileModel User, int fieldId) {
        // fieldId 0 is the whole-object change, and changes to single properties of the user are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 98, 41 and 143 are the variable ids for user, display name and bio, and other ids
        // return false.
        if (98 == variableId) {
            setUser((UserProfileModel) variable);
        }
        else if (41 == variableId) {
            setDisplayName((String) variable);
        }
        else if (143 == variableId) {
            setBio((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            // Bit 0x2 marks the display name, which feeds only the click tracking.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable UserProfileModel User) {
        // Registering before storing keeps the listener on the object mUser will hold, and a null
        // user only drops the old listener.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setBio(@Nullable String Bio) {
        this.mBio = Bio;
        synchronized(this) {
            // Bit 0x4 marks the bio.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileModel user = mUser;
        String displayName = mDisplayName;
        String bio = mBio;

        // Mask 0x9 is user (0x1) or invalidate-all (0x8). Example: setBio("x") leaves 0x4, and 0x4
        // & 0x9 is 0, so the avatar is not reloaded, but 0x4 & 0xe is not 0, so tracking is set
        // again on both views.
        if ((dirtyFlags & 0x9L) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, user);
            AppBindingKt.setUserInitials(this.nameText, user);
        }
        // Mask 0xe is display name (0x2), bio (0x4) or invalidate-all, and the last argument is
        // always null here.
        if ((dirtyFlags & 0xeL) != 0) {
            AppBindingKt.setProfileClickTracking(this.avatarImage, bio, displayName, null);
            AppBindingKt.setProfileClickTracking(this.nameText, bio, displayName, null);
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
            // Bit 0x8 is in both masks, so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);

        
        setRootTag(root);
        invalidateAll();
    }
}
