/*
 * Binds a user profile's image and initials into an avatar view and a name view. Only the profile
 * setter sets a dirty bit, registers the profile for change events in slot 0 and requests a
 * rebind; the three string setters just store their values. executeBindings() takes and clears the
 * bits and redraws both views when the profile bit or the full-refresh bit is set.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileHeaderBinding2 extends UserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root ConstraintLayout is held by this class, since the super constructor takes only the
     * avatar and name views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, kept below; slots 1 and 2 go to the super constructor, and the
        // 1 is the count of observable slots used by updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with 0x10 before any pass.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setUserProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (46 == variableId) {
            setTitle((String) variable);
        }
        else if (41 == variableId) {
            setSubtitle((String) variable);
        }
        else if (143 == variableId) {
            setFooter((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserProfile(com.miretra.android.lwcore.model.UserProfileModel UserProfile) {
        // Registering first means the old profile's change events stop and the new one's reach
        // onUserProfileChanged.
        updateRegistration(0, UserProfile);
        this.userProfile = UserProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setSubtitle(String name) {
        // This setter and the next two only store the value: they set no bit, notify nothing and
        // request no rebind, and executeBindings() here does not read name, location or bio.
        this.name = name;
    }
    public void setTitle(String location) {
        this.location = location;
    }
    public void setFooter(String bio) {
        this.bio = bio;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a setter that runs during the pass set
            // a new bit instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.lwcore.model.UserProfileModel userProfile = this.userProfile;

        // 0x11 is the profile bit 0x1 or the full-refresh bit 0x10 that invalidateAll() sets.
        if ((dirtyFlags & 0x11L) != 0) {
            app.binding.AppBindingKt.loadProfileImageWithOptions(avatarImage, userProfile);
            app.binding.AppBindingKt.setUserInitials(nameText, userProfile);
        }
    }
    // bit set of bindings still to be evaluated; all bits set until the first pass
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserProfileChanged((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onUserProfileChanged(com.miretra.android.lwcore.model.UserProfileModel UserProfile, int fieldId) {
        // Only a whole-object change (fieldId 0) on the registered profile marks bit 0x1; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
