/*
 * Binds one invited-user row from an InvitedUsers object plus a click event, a description and a
 * name. Each setter stores its value, sets its own dirty bit (0x2, 0x4, 0x8 or 0x10), notifies
 * listeners and requests a rebind. A change on the observed member profile sets 0x1, and
 * invalidateAll sets 0x20. executeBindings reads the nested member, profile, join date and CTA
 * type only under the masks that need them and registers the profile as local field 0. It then
 * updates each view only when one of that view's inputs is dirty.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InvitedUsersItemBinding extends InvitedUsersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 11 are found by id. Slots 0 to 5 are not in this map; they are cast
        // positionally in the constructor.
        sViewsWithIds.put(com.miretra.android.R.id.top_barrier, 6);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_end, 7);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 8);
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 9);
        sViewsWithIds.put(com.miretra.android.R.id.iv_barrier_bottom, 10);
        sViewsWithIds.put(com.miretra.android.R.id.iv_barrier_end, 11);
    }

    /**
     * Every bit is set until the constructor's invalidateAll call replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public InvitedUsersItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InvitedUsersItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the member profile registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.miretra.android.view.widgets.HapticTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.countText.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the highest bit, and every mask in executeBindings includes it, so
                // invalidateAll refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids not listed here return false and leave all fields unchanged.
        if (98 == variableId) {
            setInvitedUsers((com.miretra.android.appdata.dto.activity.InvitedUsers) variable);
        }
        else if (147 == variableId) {
            setMemberProfile((analytics4.UserProfileClickedEvent) variable);
        }
        else if (14 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvitedUsers(com.miretra.android.appdata.dto.activity.InvitedUsers InvitedUsers) {
        this.mInvitedUsers = InvitedUsers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setMemberProfile(analytics4.UserProfileClickedEvent memberProfile) {
        this.memberProfile = memberProfile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setDescription(java.lang.String description) {
        this.description = description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setName(java.lang.String name) {
        this.name = name;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        // Only field id 0 sets the profile bit 0x1. Mask 0x23 then reloads the avatar, full name
        // and initials from the profile.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.activity.Member memberMember = null;
        java.lang.String memberJoinedOn = null;
        com.miretra.android.appdata.dto.activity.InvitedUsers.CTA invitedUsersCta1 = null;
        java.lang.String stringValue = null;
        java.lang.String profileGroupUserProfileClickedEventInviteUserUserIdProfileGroupMemberUserId = null;
        com.miretra.android.lwcore.model.UserProfileModel Profile = null;
        analytics4.UserProfileClickedEvent memberProfileClickedEvent = memberProfile;
        com.miretra.android.appdata.dto.activity.InvitedUsers invitedUsers = this.mInvitedUsers;
        java.lang.String description = this.description;

        // 0x37 is every bit except 0x8. The description needs no nested reads, so a
        // description-only change (flags 0x8) skips this block and only the countText update under
        // mask 0x28 runs.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x22L) != 0) {
                    if (invitedUsers != null) {
                        // read invitedUsers.cta1
                        invitedUsersCta1 = invitedUsers.getCta1();
                    }


                    if (invitedUsersCta1 != null) {
                        // read invitedUsers.cta1.type
                        stringValue = invitedUsersCta1.getType();
                    }
            }
            // The member is read whenever the outer block runs. A null invitedUsers leaves it
            // null, and then every value read from it below stays null too.
            if (invitedUsers != null) {
                // read invitedUsers.member
                memberMember = invitedUsers.getMember();
            }


            // 0x36 covers invitedUsers, memberProfile, name and a full rebind. The user id read
            // here feeds both click-tracking adapters below.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (memberMember != null) {
                        // read invitedUsers.member.userId
                        profileGroupUserProfileClickedEventInviteUserUserIdProfileGroupMemberUserId = memberMember.getUserId();
                    }
            }
            if ((dirtyFlags & 0x22L) != 0) {

                    if (memberMember != null) {
                        // read invitedUsers.member.joinedOn
                        memberJoinedOn = memberMember.getJoinedOn();
                    }
            }
                // 0x23 covers the profile's own change bit, invitedUsers and a full rebind.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (memberMember != null) {
                            // read invitedUsers.member.profile
                            Profile = memberMember.getProfile();
                        }
                        // Registers the current profile, or null, as local field 0. This replaces
                        // any earlier registration, so only changes to the current profile reach
                        // onChangeProfile.
                        updateRegistration(0, Profile);
                }
        }

        // Example: a new InvitedUsers sets 0x2. Because 0x2 & 0x22 is nonzero, the join date and
        // CTA type are applied. 0x2 also matches 0x36, 0x23 and 0x32, so every view except the
        // description text is refreshed.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, memberJoinedOn);
            app.binding.AppBindingKt.setFollowButtonStyle(this.countText, stringValue);
        }
        // The click event is in this mask, so a memberProfile change (0x4) rewires only the
        // content layout's tracking.
        if ((dirtyFlags & 0x36L) != 0) {
            app.binding.AppBindingKt.setProfileGroupClickTracking(this.contentLayout, profileGroupUserProfileClickedEventInviteUserUserIdProfileGroupMemberUserId, name, memberProfileClickedEvent);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // countText gets the description text here and the CTA-type style under mask 0x22,
            // each under its own bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, description);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            app.binding.AppBindingKt.loadProfileImageWithOptions(this.avatarImage, Profile);
            app.binding.AppBindingKt.setUserFullName(this.titleText, Profile);
            app.binding.AppBindingKt.setUserInitials(this.actionButton, Profile);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The title's tracking passes null for the event, so memberProfile is not in this
            // mask. name (0x10) and invitedUsers (0x2) are.
            app.binding.AppBindingKt.setProfileClickTracking(this.titleText, profileGroupUserProfileClickedEventInviteUserUserIdProfileGroupMemberUserId, name, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): invitedUsers.member.profile
        flag 1 (0x2L): invitedUsers
        flag 2 (0x4L): memberProfile
        flag 3 (0x8L): description
        flag 4 (0x10L): name
        flag 5 (0x20L): null
    flag mapping end*/
}
