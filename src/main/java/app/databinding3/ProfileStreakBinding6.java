/*
 * Binds a user profile, an ambassador, a streak and click-tracking inputs onto an avatar, a name
 * text, a badge image and an included streak layout. Most setters store their value, set their own
 * dirty bit, notify the property id and request a rebind. executeBindings then tests bit masks so
 * that only the views whose inputs changed are refreshed. The user profile is also registered as
 * an observable in slot 0. The included binding is invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileStreakBinding6 extends AmbassadorProfileBinding5  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. The FrameLayout at slot 3 holds the
        // layout_streak_batch_extra_small include, whose binding object lands in slot 5 instead of
        // a View.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, 
            new String[] {"layout_streak_batch_extra_small"},
            new int[] {5},
            new int[] {com.miretra.android.R.layout.layout_streak_batch_extra_small});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final app.databinding3.StreakItemBinding mboundView50;
    /**
     * Bits: 0x1 userProfile, 0x2 badge (the streak summary), 0x4 ambassador, 0x10 subheadline,
     * 0x20 badgeLabel, 0x40 streak, 0x80 full rebind. The starting -1 sets them all until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    public ProfileStreakBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileStreakBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // One observable slot is reserved here; slot 0 is later claimed by the user profile
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView50 = (app.databinding3.StreakItemBinding) bindings[5];
        // Registers the include as a child of this binding so that its rebinds are driven from
        // here.
        setContainedBinding(this.mboundView50);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // A full invalidation cascades to the included binding so its views are refreshed too.
        mboundView50.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (mboundView50.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setUserProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (147 == variableId) {
            setStreakSummary((analytics4.UserProfileClickedEvent) variable);
        }
        else if (1 == variableId) {
            setAmbassador((com.miretra.android.lwcore.model.AmbassadorModel) variable);
        }
        else if (18 == variableId) {
            setHeadline((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setSubheadline((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setBadgeLabel((java.lang.String) variable);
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so it observes under the same lifecycle.
        mboundView50.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserProfile(com.miretra.android.lwcore.model.UserProfileModel UserProfile, int fieldId) {
        // Only field id 0 marks the profile dirty and returns true. Any other field id is ignored
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAmbassador(@Nullable com.miretra.android.lwcore.model.AmbassadorModel Ambassador) {
        this.ambassador = Ambassador;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHeadline(@Nullable java.lang.String Headline) {
        this.headline = Headline;
    }

    @Override
    public void setSubheadline(@Nullable java.lang.String Subheadline) {
        this.subheadline = Subheadline;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setBadgeLabel(@Nullable java.lang.String BadgeLabel) {
        this.badgeLabel = BadgeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    public void setStreak(@Nullable com.miretra.android.lwcore.model.ProfileStreak Streak) {
        this.streak = Streak;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public void setStreakSummary(@Nullable analytics4.UserProfileClickedEvent StreakSummary) {
        this.badge = StreakSummary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(@Nullable com.miretra.android.lwcore.model.UserProfileModel UserProfile) {
        // This runs before the field is stored. It moves the slot-0 listener from the old profile
        // to the new one, or removes it when null is passed.
        updateRegistration(0, UserProfile);
        this.userProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.miretra.android.lwcore.model.UserProfileModel userProfile = this.userProfile;
        analytics4.UserProfileClickedEvent streakSummary = this.badge;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = this.ambassador;
        java.lang.String subheadline = this.subheadline;
        java.lang.String badgeLabel = this.badgeLabel;
        com.miretra.android.lwcore.model.ProfileStreak streak = this.streak;
        java.lang.String ambassadorImageURL = null;
        boolean ambassadorNull = false;
        int ambassadorVisibility = 0;

        // Mask 0x84 covers a new ambassador or a full rebind. A null ambassador yields View.GONE
        // and a null image URL; otherwise the result is View.VISIBLE and its imageURL.
        if ((dirtyFlags & 0x84L) != 0) {



                // read ambassador == null
                ambassadorNull = (ambassador) == (null);
            if((dirtyFlags & 0x84L) != 0) {
                if(ambassadorNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if (ambassador != null) {
                // read ambassador.imageURL
                ambassadorImageURL = ambassador.getImageURL();
            }


                // read ambassador == null ? View.GONE : View.VISIBLE
                ambassadorVisibility = ((ambassadorNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0xc0 covers a new streak or a full rebind, which pushes the streak into the
        // include. setStreak alone gives 0x40, and 0x40 & 0xc0 is nonzero.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView50.setStreak(streak);
        }
        // Mask 0x81 covers a new profile, a field change it reported, or a full rebind; any of
        // these reloads the avatar and the initials.
        if ((dirtyFlags & 0x81L) != 0) {
            app.binding.AppBindingKt.loadProfileImageWithOptions(this.avatarImage, userProfile);
            app.binding.AppBindingKt.setUserInitials(this.nameText, userProfile);
        }
        // Mask 0xb2 is 0x80 | 0x20 | 0x10 | 0x2, so a change to badgeLabel, subheadline or the
        // streak summary, or a full rebind, re-applies tracking to both views. After
        // setSubheadline alone the flags are 0x10, and 0x10 & 0xb2 is 0x10.
        if ((dirtyFlags & 0xb2L) != 0) {
            app.binding.AppBindingKt.setProfileClickTracking(this.avatarImage, badgeLabel, subheadline, streakSummary);
            app.binding.AppBindingKt.setProfileClickTracking(this.nameText, badgeLabel, subheadline, streakSummary);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.badgeImage.setVisibility(ambassadorVisibility);
            app.binding.ImageBinding.setImageOrHide(this.badgeImage, ambassadorImageURL);
        }

        // Runs the include's pending bindings last, after its streak was set above, so it binds
        // the new value in this same pass.
        executeBindingsOn(mboundView50);
    }
}
