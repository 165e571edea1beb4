/*
 * Binds a row of a following list. A FollowingItemDTO supplies the member's profile and a
 * call-to-action, which fill the follow button, the name text, the row's click tracking and an
 * included profile layout. Setters for the item, a UserProfileClickedEvent presenter and a user id
 * each set one dirty bit and request a rebind. executeBindings reads the item chain once and
 * updates only the views whose masks match. Two local fields are observed, the included profile
 * binding and the member's UserProfileModel, so a change in either also marks bits. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the included layout.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.AppBindingKt;

import com.miretra.android.appdata.dto.profile.Cta;
import com.miretra.android.appdata.dto.profile.following.FollowingItemDTO;
import com.miretra.android.appdata.dto.profile.following.FollowingMemberDTO;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

import analytics4.UserProfileClickedEvent;

public class FollowingItemBinding2 extends FollowingItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped. The root at slot 0 holds an include of the 48dp profile layout,
        // which is bound at slot 3, and the three id-only views get slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_profile_48dp"},
            new int[] {3},
            new int[] {com.miretra.android.R.layout.layout_profile_48dp});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.lt_unfollow_action, 4);
        sViewsWithIds.put(com.miretra.android.R.id.img_unfollow_options, 5);
        sViewsWithIds.put(com.miretra.android.R.id.pgbar, 6);
    }

    // Bit set of pending bindings
    private long dirtyFlags = -1L;
    /**
     * Held here because executeBindings attaches the click tracking to the row's root.
     */
    private final RelativeLayout rootLayout;

    public FollowingItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FollowingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the included profile binding, and 1 is the
        // UserProfileModel registered during executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (ImageView) bindings[5]
            , (AmbassadorProfileBinding4) bindings[3]
            , (RelativeLayout) bindings[4]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[1]
            );
        this.followButton.setTag(null);
        setContainedBinding(this.ambassadorProfile);
        // Unlike the other views, which are passed to the parent constructor, the root is cast
        // from slot 0 and kept locally.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so this single assignment
                // rebinds all views.
                dirtyFlags = 0x20L;
        }
        ambassadorProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included profile layout also counts as pending for this row.
        if (ambassadorProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids are the generated BR ids of the layout variables
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setFollowing((FollowingItemDTO) variable);
        }
        else if (147 == variableId) {
            setState((UserProfileClickedEvent) variable);
        }
        else if (41 == variableId) {
            setUserId((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFollowing(FollowingItemDTO Following) {
        this.following = Following;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setState(UserProfileClickedEvent State) {
        // The event is stored as presenter and is only passed to the click tracking, so bit 0x8
        // appears only in mask 0x3c.
        this.presenter = State;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setUserId(String UserId) {
        this.userId = UserId;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ambassadorProfile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileLayout((AmbassadorProfileBinding4) object, fieldId);
            case 1 :
                // Field 1 is whichever profile updateRegistration last registered in
                // executeBindings.
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileLayout(AmbassadorProfileBinding4 ProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        // Field id 0 means all properties changed. It marks bit 0x2, so the profile-dependent
        // views under mask 0x26 rebind, while specific property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter racing with this pass keeps
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String followingCtaLabel = null;
        String followingCtaType = null;
        String followingMemberProfileFullName = null;
        String followingMemberUserId = null;
        FollowingMemberDTO followingMember = null;
        FollowingItemDTO following = this.following;
        UserProfileModel profile = null;
        UserProfileClickedEvent presenter = this.presenter;
        AmbassadorModel profileAmbassador = null;
        String userId = this.userId;
        String profileTitle = null;
        Cta followingCta = null;

        // 0x3e covers every bit except 0x1. A change only inside the included layout therefore
        // skips all reads here and is handled by executeBindingsOn at the end.
        if ((dirtyFlags & 0x3eL) != 0) {

                if (following != null) {
                    // read following.member
                    followingMember = following.getMember();
                }

            // 0x3c means item, presenter, user id or invalidation. The member's user id is needed
            // only for the click tracking, which depends on all of these.
            if ((dirtyFlags & 0x3cL) != 0) {

                if (followingMember != null) {
                    // read following.member.userId
                    followingMemberUserId = followingMember.getUserId();
                }
            }
            // 0x26 means a profile change (0x2), an item change (0x4) or invalidation.
            if ((dirtyFlags & 0x26L) != 0) {

                if (followingMember != null) {
                    // read following.member.profile
                    profile = followingMember.getProfile();
                }
                // Moves the observer to the current profile as local field 1 and drops it from any
                // previous one. A null profile removes the registration, so later changes to a
                // replaced profile no longer reach onFieldChange.
                updateRegistration(1, profile);

                // A null member or profile leaves all three values null, and those nulls are
                // pushed to the profile layout and the name text.
                if (profile != null) {
                    // read profile.userId
                    profileTitle = profile.getUserId();
                    // read profile.ambassador
                    profileAmbassador = profile.getAmbassador();
                    // read profile.fullName
                    followingMemberProfileFullName = profile.getFullName();
                }
            }
            // 0x24 means item or invalidation. Label and type come from the same cta object, so a
            // null cta leaves both null.
            if ((dirtyFlags & 0x24L) != 0) {

                if (following != null) {
                    // read following.cta
                    followingCta = following.getCta();
                }

                if (followingCta != null) {
                    // read following.cta.label
                    followingCtaLabel = followingCta.getLabel();
                    // read following.cta.type
                    followingCtaType = followingCta.getType();
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followingCtaLabel);
            // The cta type, not the label, decides the button state passed to
            // setFollowButtonState.
            AppBindingKt.setFollowButtonState(this.followButton, followingCtaType);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.ambassadorProfile.setAmbassador(profileAmbassador);
            this.ambassadorProfile.setUserProfile(profile);
            this.ambassadorProfile.setProfileTitle(profileTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, followingMemberProfileFullName);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The user id set on this binding, not the member's, becomes the included layout's
            // profile name.
            this.ambassadorProfile.setProfileName(userId);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Gets the member's user id, the user id set on this binding and the presenter, so it
            // reruns when any of them or the item changes.
            AppBindingKt.setProfileGroupClickTracking(this.rootLayout, followingMemberUserId, userId, presenter);
        }
        // Runs the included layout's bindings after every setter above has been called on it, in
        // the same pass.
        executeBindingsOn(ambassadorProfile);
    }
}
