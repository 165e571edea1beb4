/*
 * Binds an app-bar header that embeds a profile/hamburger layout. setTitle and setUserProfile
 * store their values and mark bits 0x4 and 0x1. executeBindings forwards those values into the
 * included headerView binding, then runs that child's own pass. The user profile is observed, so
 * its changes set bit 0x1 again, and changes reported by the included binding set bit 0x2.
 * invalidateAll sets bit 0x8, the only path that also pushes the current user identifier as the
 * profile image url.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.miretra.android.lwcore.model.UserProfileModel;

import app.binding.AppUtils;

public class GroupsHeaderBinding extends AppBarHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        // The ConstraintLayout in slot 1 includes layout_profile_hamburger, whose binding fills
        // slot 2. Ids take slots 3 to 6, for 7 slots in all.
        sIncludes.setIncludes(1, new String[]{"layout_profile_hamburger"}, new int[]{2}, new int[]{com.miretra.android.R.layout.layout_profile_hamburger});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.clubs_appbar, 3);
        sViewsWithIds.put(com.miretra.android.R.id.iv_search_friend, 4);
        sViewsWithIds.put(com.miretra.android.R.id.iv_create_group, 5);
        sViewsWithIds.put(com.miretra.android.R.id.groups_container, 6);
    }

    private final ConstraintLayout mRoot;
    private final RelativeLayout mRootRelative;
    private long mDirtyFlags;

    public GroupsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GroupsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the user profile and 1 for the included header binding,
        // matching onFieldChange.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[3], (FrameLayout) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (UserProfileBaseBinding) bindings[2]);
        this.mDirtyFlags = -1L;
        // Two roots are kept: the outer RelativeLayout in slot 0 and the ConstraintLayout hosting
        // the include in slot 1. Both lose their binding tags.
        this.mRootRelative = (RelativeLayout) bindings[0];
        this.mRootRelative.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[1];
        this.mRoot.setTag(null);

        setContainedBinding(this.headerView);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(@Nullable UserProfileModel userProfile) {
        // Registering before storing sends later change notifications from this profile to
        // onChangeUserProfile. A null profile drops the previous observation.
        updateRegistration(0, userProfile);
        this.mUserProfile = userProfile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;
        UserProfileModel userProfileModel;
        String titleString;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        userProfileModel = this.mUserProfile;
        titleString = this.mTitle;
        // Example: after only setTitle, the flags are 0x4. 0x4 & 0xc is non-zero, so setFirstName
        // runs. 0x4 & 9 and 0x4 & 8 are both 0, so neither the profile nor the image url is
        // pushed.
        long dirtyFlagsLocalVar9 = dirtyFlags & 9;
        if ((dirtyFlags & 0xc) != 0) {
            this.headerView.setFirstName(titleString);
        }
        if (dirtyFlagsLocalVar9 != 0) {
            this.headerView.setProfile(userProfileModel);
        }
        if ((dirtyFlags & 8) != 0) {
            // Reached only after invalidateAll, including the call in the constructor, because bit
            // 8 is set nowhere else.
            this.headerView.setProfileImageUrl(AppUtils.Companion.getUserIdentifier());
        }
        // Runs after the setters so the child binds the values just pushed. It also runs when only
        // bit 0x2 was set, which pushes nothing.
        executeBindingsOn(this.headerView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The child is invalidated too, so a full refresh covers both bindings.
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else if (41 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((UserProfileModel) object, fieldId);
            case 1:
                return onChangeSearchState((UserProfileBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserProfile(UserProfileModel userProfile, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSearchState(UserProfileBaseBinding startEndDate, int fieldChangeId) {
        if (fieldChangeId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
