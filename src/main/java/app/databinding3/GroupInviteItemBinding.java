/*
 * Binds one member row of a group-invite list. setMember stores the member and marks bit 0x2.
 * executeBindings pulls the member's profile, observes it, and writes the avatar, initials and
 * full name into the row. Profile changes come back through onFieldChange as bit 0x1, and
 * invalidateAll uses 0x4, so all three bits lead to the same update under mask 7.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.group.GroupInviteLinkDetailResponse;
import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppBindingKt;

public class GroupInviteItemBinding extends GroupInviteMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all four views are found by their binding tags, with the LinearLayout root
     * in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public GroupInviteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GroupInviteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, filled by the profile registered in executeBindings.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.roleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setMember((GroupInviteLinkDetailResponse.Result.Member) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMember(@Nullable GroupInviteLinkDetailResponse.Result.Member member) {
        this.mMember = member;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((UserProfileModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserProfile(UserProfileModel userProfile, int fieldId) {
        // Only whole-object changes (field id 0) of the registered profile set bit 0x1 and lead to
        // a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        GroupInviteLinkDetailResponse.Result.Member memberValue;
        String roleString = null;
        UserProfileModel profileModel = null;
        // Copying and clearing under the lock lets a setter that runs mid-pass schedule another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        memberValue = this.mMember;
        if ((dirtyFlags & 7) != 0) {
            if (memberValue != null) {
                profileModel = memberValue.getProfile();
            }
            // Registering on every pass moves observation to the current member's profile. Passing
            // null when the member or profile is missing stops observing the old one.
            updateRegistration(0, profileModel);
            if (profileModel != null) {
                // roleText gets the full name, or null when there is no profile.
                roleString = profileModel.getFullName();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Any of the three bits triggers all three writes. A null profile is passed as is to
            // the image and initials helpers.
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, profileModel);
            AppBindingKt.setUserInitials(this.nameText, profileModel);
            TextViewBindingAdapter.setText(this.roleText, roleString);
        }
    }
}
