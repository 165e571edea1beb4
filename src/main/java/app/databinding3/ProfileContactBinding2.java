/*
 * Binds a profile contact row from a contact variable (id 108) and also observes the profile
 * object nested inside it. setContact sets bit 0x2, a change reported by the observed profile sets
 * bit 0x1 through onFieldChange, and 0x4 is full invalidate. executeBindings reads the profile
 * from the contact and registers it as observed field 0, so later changes on it cause another
 * rebind. It then passes that profile to three helpers that fill the avatar, the full name and the
 * initials.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

public class ProfileContactBinding2 extends ProfileContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts imageResource = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    private long dirtyFlags = -1L;

    public ProfileContactBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all filled from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, imageResource, viewIds));
    }

    private ProfileContactBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed-field slot used by
        // updateRegistration(0, ...). The views are passed as root (0), avatar (1), title (3),
        // detail (2).
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 108 is accepted. Any other id returns false.
        if (108 == variableId) {
            setContact((com.miretra.android.appdata.dto.ProfileContactModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContact(@Nullable com.miretra.android.appdata.dto.ProfileContactModel Contact) {
        this.mContact = Contact;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * fieldId 0 stands for a change of the whole profile object. Other field ids return false and
     * do not mark the binding dirty.
     */
    private boolean onProfileChanged(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the profile registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onProfileChanged((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.ProfileContactModel contact = this.mContact;
        com.miretra.android.lwcore.model.UserProfileModel profile = null;

        // 0x7 covers a profile change (0x1), a contact change (0x2) and full invalidate (0x4).
        if ((dirtyFlags & 0x7L) != 0) {

                if (contact != null) {
                    // read model.profile
                    profile = contact.getProfile();
                }
                // With a null contact the profile is null. Registering null drops the listener on
                // any earlier profile, so an old profile no longer triggers rebinds.
                updateRegistration(0, profile);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three helpers receive the same profile, which may be null.
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, profile);
            AppBindingKt.setUserFullName(this.titleText, profile);
            AppBindingKt.setUserInitials(this.detailText, profile);
        }
    }
}
