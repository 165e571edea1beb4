/*
 * Binds a user profile, an ambassador, a streak and click-tracking values to an avatar, initials,
 * a badge and an included streak layout. Each setter except setDisplayName marks its own dirty bit
 * (profile 0x1, headline 0x4, status 0x8, ambassador 0x10, name 0x20, streak 0x40), notifies its
 * id and schedules a rebind. invalidateAll sets 0x80 and also invalidates the included binding.
 * The profile is also observed as local field 0, so its own change notifications set 0x1 through
 * onFieldChange. executeBindings copies and clears the flags under the lock, updates only the
 * views whose inputs changed, then runs the included binding's pending work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppBindingKt;

public class StreakBindingImpl2 extends ProfileStreakBinding7  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The FrameLayout in slot 3 includes layout_streak_batch_extra_small, and the included
        // layout's binding object lands in slot 5 of the six-slot array.
        sIncludes.setIncludes(3, new String[]{"layout_streak_batch_extra_small"}, new int[]{5}, new int[]{com.miretra.android.R.layout.layout_streak_batch_extra_small});
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView3;
    /**
     * Binding for the included layout. It is registered with setContainedBinding, so its rebind
     * requests go through this binding.
     */
    private final StreakItemBinding mboundView4;

    public StreakBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StreakBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setUserProfile registers
        // the profile in.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.root.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (StreakItemBinding) bindings[5];
        setContainedBinding(this.mboundView4);
        this.avatar.setTag(null);
        this.initials.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The child keeps its own flags, so a full refresh has to be passed down too, or the
        // included layout would keep old values.
        this.mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as well, since executeBindings finishes by
        // running it.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        mboundView4.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 marks the profile dirty and returns true, which asks for a rebind. Any
        // other property id returns false and changes nothing.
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
            // Seven ids are accepted, and any other id returns false. setDisplayName (id 18) only
            // stores its value, without a dirty bit or a rebind.
            if (98 == variableId) {
                setUserProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
            }
            else if (18 == variableId) {
                setDisplayName((java.lang.String) variable);
            }
            else if (143 == variableId) {
                setHeadline((java.lang.String) variable);
            }
            else if (147 == variableId) {
                setStatus((analytics4.UserProfileClickedEvent) variable);
            }
            else if (1 == variableId) {
                setAmbassador((com.miretra.android.lwcore.model.AmbassadorModel) variable);
            }
            else if (41 == variableId) {
                setName((java.lang.String) variable);
            }
            else if (112 == variableId) {
                setStreak((com.miretra.android.lwcore.model.ProfileStreak) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDisplayName(java.lang.String DisplayName) {
        this.mDisplayName = DisplayName;
    }
    @Override
    public void setHeadline(java.lang.String Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setStatus(analytics4.UserProfileClickedEvent Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setAmbassador(com.miretra.android.lwcore.model.AmbassadorModel Ambassador) {
        this.mAmbassador = Ambassador;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(com.miretra.android.lwcore.model.UserProfileModel UserProfile) {
        // updateRegistration moves observation from the previous profile to this one, so only the
        // current object's notifications reach onFieldChange. Passing null just drops the old
        // registration.
        updateRegistration(0, UserProfile);
        this.mUserProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setStreak(com.miretra.android.lwcore.model.ProfileStreak Streak) {
        this.mStreak = Streak;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(112);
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
        java.lang.String headline = mHeadline;
        analytics4.UserProfileClickedEvent status = mStatus;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = mAmbassador;
        java.lang.String name = mName;
        com.miretra.android.lwcore.model.ProfileStreak streak = mStreak;
        float viewDimen0InitialsViewGetResourcesGetDimenDimenDimen4 = 0;
        float viewDimen0InitialsViewGetResourcesGetDimenDimenDimen0 = 0;
        int ambassadorBadgeAmbassadorNull8 = 0;
        int ambassadorNull8 = 0;
        java.lang.String ambassadorGetImageURL = null;

        // Mask 0x90 means a new ambassador (0x10) or a full refresh (0x80). With a non-null
        // ambassador, ambassadorNull8 is 0, so the badge gets visibility 0 and its image URL, and
        // both margins read dimen_4. With null, the badge gets 8, the URL stays null and both
        // margins read dimen_0.
        if ((dirtyFlags & 0x90L) != 0) {
            if (ambassador != null) {
                // read ambassador.getImageURL()
                ambassadorGetImageURL = ambassador.getImageURL();
            }


            // read ambassador == null
            ambassadorNull8 = (ambassador == null) ? 1 : 0;
            // These extra bits are set on the local copy only; nothing is written back to
            // mDirtyFlags.
            if ((dirtyFlags & 0x90L) != 0) {
                if (ambassadorNull8 != 0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


            // read ambassador == null ? View.GONE : View.VISIBLE
            ambassadorBadgeAmbassadorNull8 = ((ambassadorNull8 != 0) ? (8) : (0));
            // read ambassador == null ? @dimen/dimen_0 : @dimen/dimen_4
            viewDimen0InitialsViewGetResourcesGetDimenDimenDimen4 = ((ambassadorNull8 != 0) ? (avatar.getResources().getDimension(com.miretra.android.R.dimen.dimen_0)) : (avatar.getResources().getDimension(com.miretra.android.R.dimen.dimen_4)));
            // read ambassador == null ? @dimen/dimen_0 : @dimen/dimen_4
            viewDimen0InitialsViewGetResourcesGetDimenDimenDimen0 = ((ambassadorNull8 != 0) ? (initials.getResources().getDimension(com.miretra.android.R.dimen.dimen_0)) : (initials.getResources().getDimension(com.miretra.android.R.dimen.dimen_4)));
        }
        // Mask 0xc0: the streak is handed to the child only on a new streak (0x40) or a full
        // refresh. The child's own pass is then run by executeBindingsOn at the end.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView4.setStreak(streak);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            AppBindingKt.setAllMargins(this.avatar, viewDimen0InitialsViewGetResourcesGetDimenDimenDimen4);
            AppBindingKt.setAllMargins(this.initials, viewDimen0InitialsViewGetResourcesGetDimenDimenDimen0);
            this.badge.setVisibility(ambassadorBadgeAmbassadorNull8);
            app.binding.ImageBinding.loadSizedImage(this.badge, ambassadorGetImageURL);
        }
        // Mask 0x81 reloads the avatar image and initials when the profile is replaced, when the
        // profile reports a change through field 0, or on a full refresh.
        if ((dirtyFlags & 0x81L) != 0) {

            AppBindingKt.loadProfileImageWithOptions(this.avatar, userProfile);
            AppBindingKt.setUserInitials(this.initials, userProfile);
        }
        // Mask 0xac is 0x80 | 0x20 | 0x8 | 0x4, so changing the headline, name or status
        // re-applies tracking to both views with all three current values.
        if ((dirtyFlags & 0xacL) != 0) {

            AppBindingKt.setProfileClickTracking(this.avatar, headline, name, status);
            AppBindingKt.setProfileClickTracking(this.initials, headline, name, status);
        }
        // Runs last, so the streak set above is bound in this same pass.
        executeBindingsOn(mboundView4);
    }
}
