/*
 * Binds a user profile header made of an avatar image, a status text and a badge image inside a
 * ConstraintLayout root. Each setter stores its value in an inherited field, sets its own dirty
 * bit and requests a rebind: profile 0x1, title 0x4, theme 0x8, ambassador 0x10 and name 0x20,
 * while invalidateAll sets 0x80. executeBindings clears the bits under the lock and runs three
 * groups, each masked by its own bits plus 0x80: the ambassador margins and badge, the profile
 * image and initials, and the click tracking. The profile is also observed as local field 0, so
 * changes inside it set bit 0x1 too.
 */
package app.databinding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics4.UserProfileClickedEvent;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.R;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ProfileHeaderBinding5 extends AmbassadorProfileBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as all ones, and the private constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 4 bound views: index 0 is the root, 1 the badge, 2 the avatar
        // and 3 the status text, as the private constructor unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange when the registered profile reports a change. Only field id 0,
     * the data binding library's id for all properties, marks the profile bit; any other id
     * returns false, so no rebind is requested.
     */
    private boolean onUserChanged(UserProfileModel user, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean visited = true;
        // The ids map to variables as 98 profile, 18 heading, 143 title, 147 theme, 1 ambassador,
        // 41 name and 112 streak; any other id returns false.
        if (98 == variableId) {
            this.setUserProfile((UserProfileModel) variable);
        } else if (18 == variableId) {
            this.setHeading((String) variable);
        } else if (143 == variableId) {
            this.setProfileTitle((String) variable);
        } else if (147 == variableId) {
            this.setTheme((UserProfileClickedEvent) variable);
        } else if (1 == variableId) {
            this.setAmbassador((AmbassadorModel) variable);
        } else if (41 == variableId) {
            this.setProfileName((String) variable);
        } else if (112 == variableId) {
            this.setStreak((ProfileStreak) variable);
        } else {
            visited = false;
        }
        return visited;
    }

    @Override
    public void setAmbassador(AmbassadorModel Ambassador) {
        this.Ambassador = Ambassador;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setHeading(String Heading) {
        this.Heading = Heading;
    }

    @Override
    public void setProfileName(String profileName) {
        this.profileName = profileName;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setStreak(ProfileStreak streak) {
        this.streak = streak;
    }

    @Override
    public void setUserProfile(UserProfileModel profile) {
        // updateRegistration moves the observer from the previous profile to this one as local
        // field 0, so later changes inside the profile reach onFieldChange.
        updateRegistration(0, profile);
        this.userProfile = profile;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies under id 98, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setProfileTitle(String profileTitle) {
        // The title is stored in the profileTitle field, and executeBindings reads it from there as
        // profileTitle.
        this.profileTitle = profileTitle;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserProfileModel profile = this.userProfile;
        String profileTitle = this.profileTitle;
        UserProfileClickedEvent state = this.profileStateModel;
        AmbassadorModel ambassador = this.Ambassador;
        String profileName = this.profileName;
        // 0x10 is the ambassador bit and 0x80 is the invalidateAll bit.
        long ambassadorDirtyFlags = 0b10010000L & dirtyFlags;
        float userInitialsMargin = 0.0f;
        float avatarImageMargin = 0.0f;
        int badgeImageVisibility = 0;
        String badgeImageURL = null;
        // Without an ambassador the badge is hidden and the margins collapse.
        if (ambassadorDirtyFlags != 0) {
            if (ambassador != null) {
                badgeImageURL = ambassador.getImageURL();
            }
            boolean isAmbassadorNull = ambassador == null;
            if (ambassadorDirtyFlags != 0) {
                dirtyFlags = isAmbassadorNull ? (dirtyFlags | 512L) | 2048L | 8192L : (dirtyFlags | 256L) | 1024L | 4096L;
            }
            if (isAmbassadorNull) {
                // Visibility stays 0 (View.VISIBLE) when an ambassador exists.
                badgeImageVisibility = View.GONE;
            }
            Resources userInitialsRes = this.statusText.getResources();
            // Both margins use dimen_3 when there is an ambassador and dimen_0 when there is none,
            // and the same choice is applied to the avatar and to the status text.
            userInitialsMargin = isAmbassadorNull ? userInitialsRes.getDimension(R.dimen.dimen_0) : userInitialsRes.getDimension(R.dimen.dimen_3);
            Resources avatarImageMarginRes = this.avatarImage.getResources();
            avatarImageMargin = isAmbassadorNull ? avatarImageMarginRes.getDimension(R.dimen.dimen_0) : avatarImageMarginRes.getDimension(R.dimen.dimen_3);
        }
        // Applied only when the ambassador bit or the invalidate bit is set. With a null
        // ambassador, the badge gets View.GONE and a null URL, and both margins become dimen_0.
        if ((0b10010000L & dirtyFlags) != 0) {
            AppBindingKt.setAllMargins(this.avatarImage, avatarImageMargin);
            AppBindingKt.setAllMargins(this.statusText, userInitialsMargin);
            this.badgeImage.setVisibility(badgeImageVisibility);
            ImageBinding.setImageOrHide(this.badgeImage, badgeImageURL);
        }
        // Runs on the profile bit 0x1 or the invalidate bit 0x80, reloading the avatar and the
        // initials from the profile, which is null if none was set.
        if ((0b10000001L & dirtyFlags) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, profile);
            AppBindingKt.setUserInitials(this.statusText, profile);
        }
        // The mask covers 0x4 title, 0x8 theme, 0x20 name and 0x80 invalidate. A change to any one
        // of the three tracking inputs rewires click tracking on both the avatar and the status
        // text using all three current values.
        if ((dirtyFlags & 0b10101100L) != 0) {
            AppBindingKt.setProfileClickTracking(this.avatarImage, profileTitle, profileName, state);
            AppBindingKt.setProfileClickTracking(this.statusText, profileTitle, profileName, state);
        }
    }

    /**
     * Stored in profileStateModel, which executeBindings reads as state for click tracking; the
     * notified id, 147, matches the one setVariable routes here.
     */
    public void setTheme(UserProfileClickedEvent profileState) {
        this.profileStateModel = profileState;
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x80, which every group's mask includes, so this single bit refreshes all
            // three groups.
            this.mDirtyFlags = 0b10000000L;
        }
        requestRebind();
    }

    private ProfileHeaderBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that updateRegistration(0, ...) uses for the
        // profile.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        // The tags used to find the bound views are cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.statusText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the profile, is observed; any other id returns false.
            case 0: return this.onUserChanged((UserProfileModel) object, fieldId);
            default: return false;
        }
    }
}
