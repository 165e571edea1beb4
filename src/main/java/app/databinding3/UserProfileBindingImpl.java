/*
 * Binds a profile, an ambassador model and three tracking values to an avatar, initials and a
 * badge. Setters mark separate dirty bits (profile 0x1, displayName 0x2, filter 0x4, ambassador
 * 0x8, name 0x10), then notify and schedule a rebind; invalidateAll sets 0x20 for a full pass. The
 * profile is also observed as local field 0, so its change notifications set 0x1 through
 * onFieldChange. executeBindings takes and clears the flags under the lock and re-runs only the
 * blocks whose masks match.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppBindingKt;

public class UserProfileBindingImpl extends AmbassadorProfileBinding6  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots, and the casts below pass them in the order 0, 2, 3, 1 to match
        // the superclass parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.initials.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x28, 0x21, 0x36), so it
                // forces all three update blocks.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserProfileChange((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onUserProfileChange(UserProfileModel UserProfile, int fieldId) {
        // Only field id 0 marks the profile dirty and returns true so that a rebind follows; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 143 is routed to setDisplayName and id 147 to setFilter; unknown ids return
            // false.
            if (98 == variableId) {
                setUserProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
            }
            else if (143 == variableId) {
                setDisplayName((java.lang.String) variable);
            }
            else if (147 == variableId) {
                setFilter((analytics4.UserProfileClickedEvent) variable);
            }
            else if (1 == variableId) {
                setAmbassador((com.miretra.android.lwcore.model.AmbassadorModel) variable);
            }
            else if (41 == variableId) {
                setName((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setUserProfile(com.miretra.android.lwcore.model.UserProfileModel UserProfile) {
        // Re-registering drops the observer on the previous profile, so notifications from an old
        // object no longer set 0x1.
        updateRegistration(0, UserProfile);
        this.mUserProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setDisplayName(java.lang.String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setFilter(analytics4.UserProfileClickedEvent Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setAmbassador(com.miretra.android.lwcore.model.AmbassadorModel Ambassador) {
        this.mAmbassador = Ambassador;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = -0x1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.lwcore.model.UserProfileModel userProfile = mUserProfile;
        java.lang.String displayName = mDisplayName;
        analytics4.UserProfileClickedEvent filter = mFilter;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = mAmbassador;
        java.lang.String name = mName;
        float viewDimen0InitialsViewGetResourcesGetDimenDimenDimen4 = 0;
        float viewDimen0InitialsViewGetResourcesGetDimenDimenDimen0 = 0;
        int ambassadorBadgeAmbassadorNull8 = 0;
        int ambassadorNull8 = 0;
        java.lang.String ambassadorGetImageURL = null;

        // Mask 0x28 means a new ambassador (0x8) or a full refresh (0x20). The badge visibility,
        // the URL and both margins all come from the one null check below.
        if ((dirtyFlags & 0x28L) != 0) {
            if (ambassador != null) {
                // read ambassador.getImageURL()
                ambassadorGetImageURL = ambassador.getImageURL();
            }


            // read ambassador == null
            ambassadorNull8 = (ambassador == null) ? 1 : 0;
            // These extra bits are set on the local copy only; nothing is written back to
            // mDirtyFlags.
            if ((dirtyFlags & 0x28L) != 0) {
                if (ambassadorNull8 != 0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read ambassador == null ? View.GONE : View.VISIBLE
            ambassadorBadgeAmbassadorNull8 = ((ambassadorNull8 != 0) ? (8) : (0));
            // read ambassador == null ? @dimen/dimen_0 : @dimen/dimen_4
            viewDimen0InitialsViewGetResourcesGetDimenDimenDimen4 = ((ambassadorNull8 != 0) ? (avatar.getResources().getDimension(com.miretra.android.R.dimen.dimen_0)) : (avatar.getResources().getDimension(com.miretra.android.R.dimen.dimen_4)));
            // read ambassador == null ? @dimen/dimen_0 : @dimen/dimen_4
            viewDimen0InitialsViewGetResourcesGetDimenDimenDimen0 = ((ambassadorNull8 != 0) ? (initials.getResources().getDimension(com.miretra.android.R.dimen.dimen_0)) : (initials.getResources().getDimension(com.miretra.android.R.dimen.dimen_4)));
        }
        // Mask 0x21 reloads the avatar image and initials when the profile is set, when it
        // notifies field 0, or on a full refresh; an ambassador change alone does not touch them.
        if ((dirtyFlags & 0x21L) != 0) {

            AppBindingKt.loadProfileImageWithOptions(this.avatar, userProfile);
            AppBindingKt.setUserInitials(this.initials, userProfile);
        }
        // Example: setAmbassador(null) after a pass leaves 0x8, and 0x8 & 0x28 is non-zero. The
        // badge visibility becomes 8, loadSizedImage gets a null URL, and both margins use
        // dimen_0. A later non-null model switches these to 0, its getImageURL() and dimen_4.
        if ((dirtyFlags & 0x28L) != 0) {

            AppBindingKt.setAllMargins(this.avatar, viewDimen0InitialsViewGetResourcesGetDimenDimenDimen4);
            AppBindingKt.setAllMargins(this.initials, viewDimen0InitialsViewGetResourcesGetDimenDimenDimen0);
            this.badge.setVisibility(ambassadorBadgeAmbassadorNull8);
            app.binding.ImageBinding.loadSizedImage(this.badge, ambassadorGetImageURL);
        }
        // Mask 0x36 is 0x20 | 0x10 | 0x4 | 0x2, so any change to displayName, name or filter
        // re-applies tracking to both views. All three current values are passed each time, null
        // ones included.
        if ((dirtyFlags & 0x36L) != 0) {

            AppBindingKt.setProfileClickTracking(this.avatar, displayName, name, filter);
            AppBindingKt.setProfileClickTracking(this.initials, displayName, name, filter);
        }
    }
}
