/*
 * Binds a profile avatar with initials, an ambassador badge, click tracking and an included streak
 * layout. Most setters store a value, set one dirty bit and request a rebind. setUser also
 * registers the user model in observable slot 0, so the model's own change notifications set bit
 * 0x1. executeBindings copies and clears the flags, updates only the view groups whose inputs
 * changed, and then runs the included streak binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are also passed on to that child binding.
 */
package app.databinding3;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class StreakProfileBinding extends AmbassadorProfileBinding8 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout streakContainer;
    /**
     * Child binding for the included streak layout, built by mapBindings from the include declared
     * in the static block.
     */
    @Nullable
    private final StreakItemBinding streakBatch;

    // 0x1: a user field, 0x2: user, 0x4: nameText, 0x8: streakInfo, 0x10: ambassador, 0x20: usernameText, 0x40: streak, 0x80: invalidate all
    private long dirtyFlags = -1;
    static {
        // There are six slots. The view in slot 3 (the streak FrameLayout) holds an include of
        // layout_streak_batch_extra_small, whose binding goes into slot 5.
        includedLayouts =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(3, new String[] {"layout_streak_batch_extra_small"},
                new int[] {5}, new int[] { com.miretra.android.R.layout.layout_streak_batch_extra_small});
        viewsWithIds = null;
    }


    public StreakProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private StreakProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the user model that setUser
        // registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.root.setTag(null);
        this.streakContainer = (android.widget.FrameLayout) bindings[3];
        this.streakContainer.setTag(null);
        this.streakBatch = (StreakItemBinding) bindings[5];
        // Registering the child links it to this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.streakBatch);
        this.avatar.setTag(null);
        this.titleView.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L;
        }
        // The child is invalidated too, so a full refresh also redraws the streak layout.
        streakBatch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either it or the child still has unbound changes.
        if (streakBatch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the child binding uses the same lifecycle owner as this one.
        streakBatch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 only stores its value; unknown ids return false.
        if (98 == variableId) {
            setUser((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (18 == variableId) {
            setBioText((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setNameText((java.lang.String) variable);
        }
        else if (147 == variableId) {
            setStreakInfo((analytics4.UserProfileClickedEvent) variable);
        }
        else if (1 == variableId) {
            setAmbassador((com.miretra.android.lwcore.model.AmbassadorModel) variable);
        }
        else if (41 == variableId) {
            setUsernameText((java.lang.String) variable);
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
    public void setAmbassador(@Nullable com.miretra.android.lwcore.model.AmbassadorModel Ambassador) {
        // The value is stored before the bit is set, so the rebind reads it. Bit 0x10 redoes the
        // margins, the badge visibility and the badge image.
        this.mAmbassador = Ambassador;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUsernameText(@Nullable java.lang.String UsernameText) {
        // Bit 0x20 feeds only the click-tracking group (mask 0xac).
        this.mUsernameText = UsernameText;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setStreak(@Nullable com.miretra.android.lwcore.model.ProfileStreak Streak) {
        // Bit 0x40 makes the next pass hand the streak to the child binding (mask 0xc0).
        this.mStreak = Streak;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setNameText(@Nullable java.lang.String NameText) {
        this.mNameText = NameText;
        synchronized(this) {
            // Bit 0x4, like bit 0x8 in setStreakInfo, only reruns click tracking.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setStreakInfo(@Nullable analytics4.UserProfileClickedEvent StreakInfo) {
        this.mStreakInfo = StreakInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setBioText(@Nullable java.lang.String BioText) {
        this.mBioText = BioText;
    }
    @Override
    public void setUser(@Nullable com.miretra.android.lwcore.model.UserProfileModel User) {
        // Observed in slot 0, so the model's notified changes set 0x1 and rebind.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 makes the next pass reload the avatar and initials from mUser.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onProfileChanged((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChanged(com.miretra.android.lwcore.model.UserProfileModel ProfileModel, int fieldId) {
        switch (fieldId) {
            // 166 is profileImageURL, which the model's setProfileImgUrl notifies; the avatar reads it.
            case 166:
            // Field id 0 is the data-binding id for a whole-object change. Both it and 166 set 0x1
            // and return true, so the framework schedules a rebind. Any other field id is ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter or model notification during this
        // pass sets fresh bits and queues another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String usernameText = this.mUsernameText;
        java.lang.String nameText = this.mNameText;
        int avatarIntLabelMarginViewVISIBLEViewGONE = 0;
        analytics4.UserProfileClickedEvent streakInfo = this.mStreakInfo;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = this.mAmbassador;
        float avatarGetDimensionViewIntLabel = 0f;
        com.miretra.android.lwcore.model.ProfileStreak streak = this.mStreak;
        java.lang.String ambassadorImageURL = null;
        float nameLabelResourcesGetDimensionViewGetInt = 0f;
        boolean ambassadorNull = false;

        // 0x90 means ambassador or invalidate-all. The badge and both margins are worked out
        // together from whether an ambassador is set.
        if ((dirtyFlags & 0x90L) != 0) {
            if (ambassador != null) {
                // read ambassador.imageURL
                ambassadorImageURL = ambassador.getImageURL();
            }


                // read ambassador == null
                ambassadorNull = (ambassador) == (null);
                // These bits are set only on the local copy to record which branch ran.
                if(ambassadorNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }

            // read ambassador == null ? View.GONE : View.VISIBLE
            avatarIntLabelMarginViewVISIBLEViewGONE = ambassadorNull ? View.GONE : View.VISIBLE;
            // Example: with an ambassador, both views get dimen_4 margins and the badge is
            // VISIBLE. Without one they get dimen_0 and the badge is GONE, and loadSizedImage
            // still runs with a null URL.
            Resources resources = this.avatar.getResources();
            // read ambassador == null ? R.dimen.dimen_0 : R.dimen.dimen_4
            avatarGetDimensionViewIntLabel = ambassadorNull ? resources.getDimension(com.miretra.android.R.dimen.dimen_0)
                    : resources.getDimension(com.miretra.android.R.dimen.dimen_4);
            nameLabelResourcesGetDimensionViewGetInt = ambassadorNull ? this.titleView.getResources().getDimension(com.miretra.android.R.dimen.dimen_0)
                    : this.titleView.getResources().getDimension(com.miretra.android.R.dimen.dimen_4);
        }
        // 0xc0 means streak or invalidate-all. This only hands the value to the child; the child's
        // views are bound by executeBindingsOn at the end.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.streakBatch.setStreak(streak);
        }
        // 0x83 covers a notified user change (0x1), a new user (0x2) and invalidate-all. These
        // calls read mUser directly instead of a local copy.
        if ((dirtyFlags & 0x83L) != 0) {
            // The author's picture over their initials, as the 32dp profile shows them.
            app.binding.AppBindingKt.loadProfileImageWithOptions(this.avatar, this.mUser);
            app.binding.AppBindingKt.setUserInitials(this.titleView, this.mUser);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            app.binding.AppBindingKt.setAllMargins(this.avatar, avatarGetDimensionViewIntLabel);
            app.binding.AppBindingKt.setAllMargins(this.titleView, nameLabelResourcesGetDimensionViewGetInt);
            this.badge.setVisibility(avatarIntLabelMarginViewVISIBLEViewGONE);
            app.binding.ImageBinding.loadSizedImage(this.badge, ambassadorImageURL);
        }
        // 0xac means invalidate-all, usernameText, streakInfo or nameText. The avatar and the
        // initials view get the same click tracking.
        if ((dirtyFlags & 0xacL) != 0) {

            app.binding.AppBindingKt.setProfileClickTracking(this.avatar, nameText, usernameText, streakInfo);
            app.binding.AppBindingKt.setProfileClickTracking(this.titleView, nameText, usernameText, streakInfo);
        }
        // This runs on every pass, so the child applies its own pending changes, including the
        // streak set above, within the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(streakBatch);
    }
}
