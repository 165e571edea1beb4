/*
 * Binds an ambassador card. A user profile drives the avatar image and the initials text.
 * First-name and last-name strings set click tracking on both of those views. An ambassador model
 * drives the badge image and its visibility. Each setter stores its value in a base field, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings() later takes and clears those
 * bits under the lock and writes only the views whose mask has a set bit. The profile is also
 * observed, so a whole-object change it reports marks the same bit as setProfile.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class AmbassadorCardBinding extends AmbassadorProfileBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    /**
     * Pending-change bits: 0x1 profile, 0x2 ambassador, 0x8 first name, 0x10 last name (set by
     * setUserId), 0x20 full rebind. 0x20 is in every view mask tested in executeBindings().
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AmbassadorCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No includes or id lookups are declared, so mapBindings fills all four slots from view
        // tags: slot 0 is the root and slots 1 to 3 are the views passed to the base.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, AmbassadorCardBinding.INCLUDES, AmbassadorCardBinding.VIEW_IDS));
    }

    private AmbassadorCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // The third argument reserves one observable slot, which setProfile fills with the
        // profile.
        super(bindingComponent, view, 1, (ImageView)array[2]/* (android.widget.ImageView) profileImage */, (TextView)array[3]/* (android.widget.TextView) name */, (ImageView)array[1]/* (android.widget.ImageView) ambassadorImage */);
        // Overwritten by invalidateAll() at the end of the constructor, which leaves only 0x20.
        this.mDirtyFlags = -1;
        (this.rootLayout = (ConstraintLayout) array[0]).setTag(null);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.setRootTag(view);
        // Queues the first full pass, so every view is written once before any setter runs.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for observable slot 0. Only field id 0 marks the profile bit
     * and returns true. Any other field id returns false and leaves the flags untouched, so no
     * rebind is requested.
     */
    private boolean onUserProfileChanged(final UserProfileModel userProfileModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the value only. It sets no dirty bit, sends no notification, and executeBindings() never reads
     * badgeUserId.
     */
    public void setPlaceholder(String placeholder) {
        this.badgeUserId = placeholder;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean handled = true;
        // Ids not listed return false, so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails at the cast.
        if (98 == variableId) {
            this.setProfile((UserProfileModel) value);
        }
        else if (1 == variableId) {
            this.setAmbassador((AmbassadorModel)value);
        } else if(18 == variableId){
            this.setPlaceholder((String)value);
        } else if(41 == variableId){
            this.setFirstName((String)value);
        } else if(143 == variableId){
            // Id 143 goes to setUserId, which stores its string in lastName, the first argument of
            // both click-tracking calls.
            this.setUserId((String)value);
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setAmbassador(@Nullable final AmbassadorModel mAmbassador) {
        super.ambassador = mAmbassador;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFirstName(@Nullable final String mFirstName) {
        super.firstName = mFirstName;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable final UserProfileModel mProfile) {
        // Registering first moves observation from the previous profile to the new one, or to none
        // on null. Changes on an old profile then no longer reach onFieldChange.
        this.updateRegistration(0, mProfile);
        super.profile = mProfile;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setUserId(@Nullable final String mLastName) {
        super.lastName = mLastName;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set by a setter during this pass is kept
            // for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserProfileModel mProfile = super.profile;
        final AmbassadorModel mAmbassador = super.ambassador;
        final String mFirstName = super.firstName;
        final String mLastName = super.lastName;
        final long ambassadorDirty = mDirtyFlags & 0x22L;
        int ambassadorVisibility = 0;
        String imageURL;
        // Example: setAmbassador(null) leaves only 0x2, so the badge gets GONE and a null URL
        // while the profile views are not touched. A non-null ambassador keeps 0 (VISIBLE) and
        // passes its image URL.
        if (ambassadorDirty != 0L) {
            final boolean noAmbassador = mAmbassador == null;
            if (ambassadorDirty != 0L) {
                mDirtyFlags |= noAmbassador ? 128L : 64L;
            }
            imageURL = mAmbassador != null ? mAmbassador.getImageURL() : null;
            if (noAmbassador) {
                ambassadorVisibility = View.GONE;
            }
        } else {
            imageURL = null;
        }
        final long nameDirty = 0x38L & mDirtyFlags;
        // 0x21 means the profile changed or a full rebind is pending.
        if ((0x21L & mDirtyFlags) != 0L) {
            AppBindingKt.loadProfileImageWithOptions(this.avatar, mProfile);
            AppBindingKt.setUserInitials(this.nameText, mProfile);
        }
        // 0x38 is first name, last name or full rebind. Both views get the same tracking arguments
        // with no handler.
        if (nameDirty != 0L) {
            AppBindingKt.setProfileClickTracking(this.avatar, mLastName, mFirstName, null);
            AppBindingKt.setProfileClickTracking(this.nameText, mLastName, mFirstName, null);
        }
        // Visibility is written before setImageOrHide, so the image call always runs second.
        if ((mDirtyFlags & 0x22L) != 0L) {
            this.badgeImage.setVisibility(ambassadorVisibility);
            ImageBinding.setImageOrHide(this.badgeImage, imageURL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, present in every mask, so the next pass writes all views.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0 is in use: the profile registered by setProfile.
        if (localFieldId != 0) {
            return false;
        }
        return this.onUserProfileChanged((UserProfileModel) object, fieldId);
    }
}
