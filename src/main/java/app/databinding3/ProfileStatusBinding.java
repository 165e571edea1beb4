/*
 * Binds a user header row from three variables (a user, a subtitle and a visibility flag) and from
 * the profile object inside the user, which is watched for changes. Each setter sets its own dirty
 * bit, notifies its property id and requests a rebind. The profile watcher sets 0x1 through
 * onChangeProfileModel(). executeBindings() takes and clears the bits under the lock, reads only
 * what the set bits need, and calls the app's binding helpers for each group of views whose mask
 * overlaps the bits.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ContactCategory;

import com.miretra.android.appdata.dto.response.conversation.ConUser;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ProfileStatusBinding extends UserHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id. Slots 1 to 5 are tagged views that mapBindings()
        // fills, and slot 0 is the root.
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 6);
    }

    public ProfileStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields. Slot 0 holds the profile model that executeBindings()
        // registers.
        super(bindingComponent, root, 1
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.followersCount.setTag(null);
        this.followingCount.setTag(null);
        this.nameText.setTag(null);
        this.postsCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setUser((ConUser) variable);
        }
        else if (14 == variableId) {
            setSubtitle((String) variable);
        }
        else if (62 == variableId) {
            // A null Boolean is accepted here, because executeBindings() unboxes it with
            // safeUnbox(), which yields false.
            setIsShown((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIsShown(Boolean IsShown) {
        this.isShown = IsShown;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    public void setUser(ConUser User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileModel((UserProfileModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole profile object changed. Only then does this mark 0x1 and return
     * true; other field ids are ignored.
     */
    private boolean onChangeProfileModel(UserProfileModel ProfileModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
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
        ConUser user = this.user;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean isShown = this.isShown;
        UserProfileModel userProfile = null;
        boolean isShownUnboxed = false;
        boolean userRemovedAllowed;
        boolean userReminded;
        ContactCategory userType;

        // 0x1b is profile, user, isShown and rebind. A subtitle change alone (0x4) skips every
        // read, so setSubtitle() only updates the nameText view below.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x1a is user, isShown and rebind. For a profile-only change (0x1) the defaults are
            // used, but no view that needs them is written in that case.
            if ((dirtyFlags & 0x1aL) != 0 && user != null) {
                userRemovedAllowed = user.isRemovedAllowed();
                userReminded = user.isReminded();
                userType = user.getType();
            } else {
                userType = null;
                userRemovedAllowed = false;
                userReminded = false;
            }
            // 0x13 is profile, user and rebind. The profile is read again and slot 0 is
            // re-registered, so the watcher follows whichever profile the current user holds. A
            // null user registers null.
            if ((dirtyFlags & 0x13L) != 0) {
                if (user != null) {
                    userProfile = user.getProfile();
                }
                updateRegistration(0, userProfile);
            }
        } else {
            userType = null;
            userRemovedAllowed = false;
            userReminded = false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            isShownUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isShown);
        }
        // The avatar and the two profile texts are rewritten only for 0x13 bits, for example after
        // setUser() (0x2) or a profile change (0x1).
        if ((dirtyFlags & 0x13L) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, userProfile);
            // The full name is written to the followersCount view, and the initials to the
            // followingCount view.
            AppBindingKt.setUserFullName(this.followersCount, userProfile);
            AppBindingKt.setUserInitials(this.followingCount, userProfile);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subtitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Visibility depends on the user's flags and isShown. Example: setIsShown() alone
            // gives dirty 0x8, which matches 0x1b and 0x1a, so the user fields are read. It does
            // not match 0x13, so the profile is not re-registered.
            AppBindingKt.setVisibilityByState(this.nameText, userReminded, userType, userRemovedAllowed, isShownUnboxed);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 is user and rebind only, so isShown changes never touch the remove state.
            AppBindingKt.setRemoveState(this.postsCount, userRemovedAllowed, userType);
        }
    }
    // dirty flags: 0x1 profile, 0x2 user, 0x4 subtitle, 0x8 isShown, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
