/*
 * Binds a user card to a UserProfileModel and two strings. The profile drives the avatar, the
 * initials text and the bio text, which shows the first name; the two strings feed click-tracking
 * calls on the avatar and name views. Each setter stores into a parent-binding field, sets one
 * dirty bit and requests a rebind. executeBindings applies only the groups whose bits are set. The
 * profile is observed, so a whole-object change from it sets the profile bit again.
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

import com.miretra.android.R;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ProfileShareBinding extends UserCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only tv_last_share is found by id, at slot 4, and it gets no
        // binding writes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_last_share, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public ProfileShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the profile, registered at slot 0 in setUserProfile.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.bioText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 98, 41 and 143 map to the profile, the share text and the share label; other ids
        // return false.
        if (98 == variableId) {
            setUserProfile((UserProfileModel) variable);
        }
        else if (41 == variableId) {
            setShareText((String) variable);
        }
        else if (143 == variableId) {
            setShareLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserProfile(@Nullable UserProfileModel UserProfile) {
        // Registering before storing moves observation from any previous profile to this one, or
        // stops it when the profile is null.
        updateRegistration(0, UserProfile);
        this.mUser = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setShareText(@Nullable String ShareText) {
        // The share text is kept in mDisplayName, and setShareLabel keeps the label in mBiography;
        // both reach only the click-tracking calls.
        this.mDisplayName = ShareText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setShareLabel(@Nullable String ShareLabel) {
        this.mBiography = ShareLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserProfile(UserProfileModel UserProfile, int fieldId) {
        // Only field id 0 is handled; a change reported for a single property id returns false and
        // leaves the views as they are.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileModel userProfile = this.mUser;
        String displayName = this.mDisplayName;
        String biography = this.mBiography;
        String userProfileFirstName = null;

        // 0x9 is the profile bit plus full invalidation. A null profile leaves the first name
        // null, so the bio text is set to null, while the image and initials adapters are still
        // called with the null profile.
        if ((dirtyFlags & 0x9L) != 0) {
            if (userProfile != null) {
                // read userProfile::getFirstName
                userProfileFirstName = userProfile.getFirstName();
            }
            app.binding.AppBindingKt.loadProfileImage(this.avatarImage, userProfile);
            app.binding.AppBindingKt.setUserInitials(this.nameText, userProfile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, userProfileFirstName);
        }
        // 0xe covers both strings and full invalidation but not the profile, so a profile-only
        // change leaves the tracking values untouched. Both views receive the same biography and
        // display name, in that order, with null last.
        if ((dirtyFlags & 0xeL) != 0) {
            app.binding.AppBindingKt.setProfileClickTracking(this.avatarImage, biography, displayName, null);
            app.binding.AppBindingKt.setProfileClickTracking(this.nameText, biography, displayName, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userProfile
        flag 1 (0x2L): displayName
        flag 2 (0x4L): biography
        flag 3 (0x8L): null
    flag mapping end
    */
}
