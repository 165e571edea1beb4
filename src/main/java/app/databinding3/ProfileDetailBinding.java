/*
 * Binds a profile header, made up of avatar, name and ambassador badge, from a user profile, an
 * ambassador, click-tracking values and a title. Each setter stores its value, sets one bit in
 * dirtyFlags under the lock, notifies its property id and requests a rebind. executeBindings()
 * then takes and clears the bits and updates only the views whose mask matches. The user is also
 * observed through slot 0, so its changes come back through onFieldChange as the same bit.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ProfileDetailBinding extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a four-slot array with the tagged views; with no
        // includes and no id-only views, every slot comes from a binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProfileDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single updateRegistration(0, ...)
        // in setUser.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        // Clearing the tags removes the layout's binding markers once they have been mapped;
        // setRootTag then ties the root back to this binding.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with the full-refresh bit 0x80, so
        // the first pass runs every block once.
        invalidateAll();
    }
    /**
     * Each accepted id matches the id its setter passes to notifyPropertyChanged. Ids 18 and 112
     * only store a value and mark no bit, so nothing in executeBindings() reacts to them.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setUser((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (18 == variableId) {
            setHandle((String) variable);
        }
        else if (143 == variableId) {
            setBio((String) variable);
        }
        else if (147 == variableId) {
            setPlan((analytics4.UserProfileClickedEvent) variable);
        }
        else if (1 == variableId) {
            setAmbassador((com.miretra.android.lwcore.model.AmbassadorModel) variable);
        }
        else if (41 == variableId) {
            setTitle((String) variable);
        }
        else if (112 == variableId) {
            setStreak((com.miretra.android.lwcore.model.ProfileStreak) variable);
        }
        else {
            // Unknown ids return false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(com.miretra.android.lwcore.model.UserProfileModel User) {
        // Registering before assigning moves the listener from any previous user to this one, so
        // only the current user's changes reach onFieldChange.
        updateRegistration(0, User);
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setBio(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        // Delegating means both names write the same subtitle field, set bit 0x4 and notify id
        // 143.
        setBio(subtitle);
    }
    public void setPlan(analytics4.UserProfileClickedEvent presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setAmbassador(com.miretra.android.lwcore.model.AmbassadorModel Ambassador) {
        this.ambassador = Ambassador;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.lwcore.model.UserProfileModel user = this.user;
        String subtitle = this.subtitle;
        analytics4.UserProfileClickedEvent presenter = this.presenter;
        java.lang.String ambassadorImageURL = null;
        float nameTextMarginRes = 0f;
        com.miretra.android.lwcore.model.AmbassadorModel ambassador = this.ambassador;
        String title = this.title;
        boolean ambassadorIsNull = false;
        float avatarImageMarginRes = 0f;
        int ambassadorBadgeImageVISIBLEGONE = 0;

        // 0x90 is the ambassador bit 0x10 or full refresh 0x80. For example, setAmbassador(null)
        // leaves 0x10, so ambassadorIsNull is true, both margins take dimen_0, the badge becomes
        // GONE and setImageOrHide gets a null URL.
        if ((dirtyFlags & 0x90L) != 0) {
            if (ambassador != null) {
                ambassadorImageURL = ambassador.getImageURL();
            }
            ambassadorIsNull = (ambassador) == (null);
            if((dirtyFlags & 0x90L) != 0) {
                if(ambassadorIsNull) {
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


                // without an ambassador the badge is hidden and the margins collapse
                nameTextMarginRes = ambassadorIsNull ? nameText.getResources().getDimension(com.miretra.android.R.dimen.dimen_0) : nameText.getResources().getDimension(com.miretra.android.R.dimen.dimen_6);
                avatarImageMarginRes = ambassadorIsNull ? avatarImage.getResources().getDimension(com.miretra.android.R.dimen.dimen_0) : avatarImage.getResources().getDimension(com.miretra.android.R.dimen.dimen_6);
                ambassadorBadgeImageVISIBLEGONE = ambassadorIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Runs under the same mask as the block above, so it applies the values just computed; a
        // pass without 0x10 or 0x80 leaves margins and badge as they are.
        if ((dirtyFlags & 0x90L) != 0) {
            app.binding.AppBindingKt.setAllMargins(avatarImage, avatarImageMarginRes);
            app.binding.AppBindingKt.setAllMargins(nameText, nameTextMarginRes);
            badgeImage.setVisibility(ambassadorBadgeImageVISIBLEGONE);
            app.binding.ImageBinding.setImageOrHide(badgeImage, ambassadorImageURL);
        }
        // 0x81 is the user bit or full refresh; a change on the observed user also lands here
        // through onProfileChanged.
        if ((dirtyFlags & 0x81L) != 0) {
            app.binding.AppBindingKt.loadProfileImageWithOptions(avatarImage, user);
            app.binding.AppBindingKt.setUserInitials(nameText, user);
        }
        // 0xac is bio 0x4, plan 0x8, title 0x20 or full refresh 0x80, and the user bit is not in
        // it. For example, setTitle alone sets 0x20, so only this block runs and both views get
        // their tracking re-set.
        if ((dirtyFlags & 0xacL) != 0) {
            app.binding.AppBindingKt.setProfileClickTracking(avatarImage, subtitle, title, presenter);
            app.binding.AppBindingKt.setProfileClickTracking(nameText, subtitle, title, presenter);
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
            // Sets only the full-refresh bit. Every mask in executeBindings() includes 0x80, so the next pass
            // rebinds everything.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the user registered in setUser; no other slot is registered, so
                // anything else returns false.
                return onProfileChanged((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChanged(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        // Only a fieldId of 0, the whole-object change, marks the user bit; any other property
        // change returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public void setHandle(String handle) {
        this.handle = handle;
    }
    public void setStreak(com.miretra.android.lwcore.model.ProfileStreak streak) {
        this.streak = streak;
    }
}
