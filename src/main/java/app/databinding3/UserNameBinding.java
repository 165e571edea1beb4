/*
 * Binds a user's avatar image and name text. Three setters each store a value, set one dirty bit
 * (1 profile, 2 name, 4 avatar URL) and request a rebind, and invalidateAll sets bit 8.
 * executeBindings reloads the avatar image and initials when the profile changes. It reapplies
 * click tracking on both views when the name or avatar URL changes. setUserProfile also registers
 * the profile as observed slot 0, so changes reported by the profile come back through
 * onFieldChange and reuse bit 1. The root, avatar and name views are located by their binding
 * tags, since no id table or includes are defined.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.UserProfileModel;

public class UserNameBinding extends UserProfileBinding8 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public UserNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, matching the single field count given to the
        // superclass; other slot ids return false.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeUserProfile((UserProfileModel) object, fieldId);
        }
    }

    private boolean onChangeUserProfile(UserProfileModel profile, int fieldId) {
        // Only field id 0 marks the profile dirty; any other field id returns false, so no rebind
        // is scheduled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 98 sets the profile, 41 the name and 143 the avatar URL. Any other id falls out early
        // with false.
        if (98 == variableId) {
            this.setUserProfile((UserProfileModel) variable);
        } else if (41 == variableId) {
            this.setName((String) variable);
        } else {
            if (143 != variableId) {
                handled = false;
                return handled;
            }

            this.setAvatarUrl((String) variable);
        }

        return handled;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(UserProfileModel userProfile) {
        // Registration happens before the field is assigned, so observation moves to the new
        // profile, or stops when it is null.
        this.updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UserProfileModel profile = this.userProfile;
        String nameValue = this.name;
        String avatarUrlValue = this.avatarUrl;
        // 0xe combines the name (2), avatar URL (4) and invalidate (8) bits. For example, setName
        // alone gives flags 2, which reruns click tracking but not the image or initials.
        long clickFlags = flags & 0xeL;
        // 9 combines the profile (1) and invalidate (8) bits, so the avatar image and initials
        // reload on a new or changed profile and on a full invalidate.
        if ((9L & flags) != 0L) {
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, profile);
            AppBindingKt.setUserInitials(this.nameText, profile);
        }

        if (clickFlags != 0L) {
            // Both views get the same tracking arguments, so a tap on either one reports the
            // current avatar URL and name.
            AppBindingKt.setProfileClickTracking(this.avatarImage, avatarUrlValue, nameValue, null);
            AppBindingKt.setProfileClickTracking(this.nameText, avatarUrlValue, nameValue, null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 overlaps both masks in executeBindings, so the next pass redoes the image,
            // initials and click tracking.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private UserNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the single observed slot used for the profile. The root is not passed up,
        // so it is kept in this class's own field.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 mask with 8 and schedules the first full pass.
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }
}
