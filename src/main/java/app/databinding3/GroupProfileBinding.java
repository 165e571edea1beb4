/*
 * Binds a user row with an included profile header. Five setters store a profile, a user id, an
 * ActionListener and two strings, and each ORs its own dirty bit and schedules executeBindings.
 * That pass copies the fields and derives a relative time from the user id. It also derives a
 * display name that becomes "You" when the string from setUsername matches AppUtils' user
 * identifier. It then forwards values into the header binding and runs it. Clicks on the title
 * text reach onItemClick, which hands that same string to the listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;
import app.comments.ActionListener;
import app.binding.AppBindingKt;
import app.binding.AppUtils;

import com.miretra.android.lwcore.model.UserProfileModel;

public class GroupProfileBinding extends GroupCommentUserProfileBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The included header layout goes into slot 3 under the root. There is no id map, so slots
        // 0 to 2 are the root and the two text views.
        sIncludes.setIncludes(0, new String[] {"layout_profile_32dp_group"}, new int[] {3}, new int[] { com.miretra.android.R.layout.layout_profile_32dp_group});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout container;
    private final android.view.View.OnClickListener clickListener;

    public GroupProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GroupProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ProfileHeaderBinding3) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.header);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The listener reports position 1 back to onItemClick, which ignores it; the view is
        // attached to titleText in executeBindings.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-invalidation bit. Every view-update mask in executeBindings
                // includes it, so a full pass refreshes all of them.
                mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (133 == variableId) {
            setUserId((java.lang.Long) variable);
        }
        else if (19 == variableId) {
            setState((ActionListener) variable);
        }
        else if (41 == variableId) {
            setBio((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setUsername((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(ActionListener State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setBio(java.lang.String Bio) {
        // The Bio argument is stored in the username field, which executeBindings passes to
        // header.setName and as the third argument of the tracking call.
        this.username = Bio;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setProfile(com.miretra.android.lwcore.model.UserProfileModel Profile) {
        // Observing the profile in slot 0 means later change notifications from it reach
        // onChangeProfile and set bit 0x1 again.
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setUserId(java.lang.Long UserId) {
        this.userId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setUsername(java.lang.String Username) {
        // The Username argument is stored in the bio field, which feeds the "You" check,
        // header.setAvatarUrl, the tracking call and the bio click callback.
        this.bio = Username;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
            case 1 :
                return onChangeGroupProfileLayout((ProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupProfileLayout(ProfileHeaderBinding GroupProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserProfileModel profile = this.profile;
        java.lang.Long userId = this.userId;
        ActionListener state = this.state;
        java.lang.String username = this.username;
        java.lang.String bio = this.bio;
        // A null userId unboxes to 0 through safeUnbox before the relative-time text is built. The
        // text is computed only when the user id changed or on full invalidation.
        java.lang.String timeAgoString = (dirtyFlags & 0x44L) != 0L ? AppUtils.getRelativeTimeText(ViewDataBinding.safeUnbox(userId)) : null;
        boolean bioEqualUserIdentifier = false;
        if ((0x71L & dirtyFlags) != 0L) {
            long firstNameDirtyFlags = dirtyFlags & 0x61L;
            // The identifier comparison runs only for profile, setUsername or full-invalidation
            // changes (mask 0x61). A setBio-only change leaves it false and leaves the title text
            // untouched.
            if (firstNameDirtyFlags != 0L) {
                if (bio != null) {
                    bioEqualUserIdentifier = bio.equals(AppUtils.Companion.getUserIdentifier());
                }
                if (firstNameDirtyFlags != 0L) {
                    if (bioEqualUserIdentifier) {
                            // Bit 0x100 marks a match with the current user identifier. 0x80 marks
                            // no match, and only 0x80 lets the first name be read below.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // Example: with the bio field null or different from the identifier, bit 0x80 is set and a
        // non-null profile supplies its first name. With a match, the name is replaced below.
        java.lang.String userFirstName = (dirtyFlags & 0x80L) != 0L && profile != null ? profile.getFirstName() : null;
        long nameDirtyFlags = dirtyFlags & 0x61L;
        if (nameDirtyFlags != 0L) {
            // the current user is shown as "You" instead of the first name
            if (bioEqualUserIdentifier) {
                userFirstName = "You";
            }
        } else {
            // Outside mask 0x61 the title text is not updated, so this null is never shown.
            userFirstName = null;
        }
        if ((0x48L & dirtyFlags) != 0) {
            this.header.setCard(state);
        }
        if ((0x50L & dirtyFlags) != 0) {
            this.header.setName(username);
        }
        if ((0x41L & dirtyFlags) != 0) {
            this.header.setUserProfile(profile);
        }
        if ((0x60L & dirtyFlags) != 0) {
            this.header.setAvatarUrl(bio);
        }
        if ((0x44L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, timeAgoString);
        }
        if (nameDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, userFirstName);
        }
        if ((0x40L & dirtyFlags) != 0) {
            // The click listener is attached only on a full invalidation, since the field holding
            // it is final.
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            AppBindingKt.setProfileClickTracking(this.titleText, bio, username, null);
        }
        // The header's new card, name, profile and avatar values are applied in this same pass.
        ViewDataBinding.executeBindingsOn(header);
    }
    @Override
    public final void onItemClick(int position, View view) {
        ActionListener state = this.state;
        java.lang.String bio = this.bio;
        // A null listener makes the click a no-op.
        boolean stateNotNull = (state) != (null);
        if (stateNotNull) {
            state.onBioClick(bio);
        }
    }

}
