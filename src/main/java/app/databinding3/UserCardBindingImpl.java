/*
 * Binds a small user card. An observable UserProfileModel supplies the avatar and the name text.
 * An optional ambassador supplies a flag image and also sets the margins of the avatar and title.
 * Click tracking is built from a description, a name and a UserProfileClickedEvent. Setters store
 * their value, set one dirty bit (profile 0x1, description 0x2, listener 0x4, ambassador 0x8, name
 * 0x10) and request a rebind, while invalidateAll sets 0x20, which is part of every mask in
 * executeBindings. The profile is also registered as observed field 0, so its own property changes
 * set 0x1 without a setter call.
 */
package app.databinding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;
import analytics4.UserProfileClickedEvent;
import com.miretra.android.R;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class UserCardBindingImpl extends AmbassadorProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * -1 keeps everything dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    public UserCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private UserCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the user profile in slot 0. Binding slots 0 to 3 are
        // the root, two image views and the title text, all found by tag.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.title.setTag(null);
        this.flagImage.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 reported on the observed profile marks 0x1, which reloads the avatar image and
     * the initials; other ids return false.
     */
    private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 98, 143, 147, 1 and 41 map to the five setters; an unknown id returns false, so the
        // caller knows this layout lacks it.
        boolean variableSet = true;
        switch (variableId) {
            case 98: {
                setUserProfile((UserProfileModel) variable);
                break;
            }
            case 143: {
                setDescription((String) variable);
                break;
            }
            case 147: {
                setListener((UserProfileClickedEvent) variable);
                break;
            }
            case 1: {
                setAmbassador((AmbassadorModel) variable);
                break;
            }
            case 41: {
                setName((String) variable);
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    @Override
    public void setAmbassador(@Nullable AmbassadorModel ambassador) {
        this.ambassador = ambassador;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeProfile((UserProfileModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setUserProfile(@Nullable UserProfileModel userProfile) {
        // Registering first moves the observer from the old profile to the new one, or drops it
        // for null, so later changes in the new profile reach onChangeProfile.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means setters called during the pass mark
        // work for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfileModel userProfile = this.userProfile;
        String description = this.description;
        UserProfileClickedEvent badgeState = this.badgeState;
        AmbassadorModel ambassador = this.ambassador;
        String name = this.name;
        Resources nameViewresources = null;
        int flagImageCount = 0;
        String ambassadorImageURL = null;
        float userProfile1 = 0.0F;
        Resources avatarresources = null;
        float avatarDimensionResource = 0.0F;
        // 0x28 is ambassador plus full invalidation. For example, setAmbassador(null) alone gives
        // flags 0x8: the flag image is set GONE and both the avatar and the title get the dimen_0
        // margin. A non-null ambassador gives VISIBLE, dimen_3 and its imageURL.
        if ((dirtyFlags & 0x28L) != 0) {
            if (ambassador != null) {
                // read ambassador.imageURL
                ambassadorImageURL = ambassador.getImageURL();
            }
            // read ambassador == null
            boolean ambassadorNull = ambassador == null;
            if ((dirtyFlags & 0x28L) != 0) {
                if (ambassadorNull) {
                    dirtyFlags |= 0x80L | 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                }
            }
            // read ambassador == null ? View.GONE : View.VISIBLE
            flagImageCount = ambassadorNull ? View.GONE : View.VISIBLE;

            // read ambassador == null ? @dimen/dimen_0 : @dimen/dimen_3
            nameViewresources = this.title.getResources();
            avatarDimensionResource = ambassadorNull ? nameViewresources.getDimension(R.dimen.dimen_0)
                    : nameViewresources.getDimension(R.dimen.dimen_3);
            avatarresources = this.avatar.getResources();
            userProfile1 = ambassadorNull ? avatarresources.getDimension(R.dimen.dimen_0)
                    : avatarresources.getDimension(R.dimen.dimen_3);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            AppBindingKt.setAllMargins(this.avatar, userProfile1);
            AppBindingKt.setAllMargins(this.title, avatarDimensionResource);
            this.flagImage.setVisibility(flagImageCount);
            // This runs after setVisibility, so whatever setImageOrHide does to visibility for a
            // null or present URL decides the final state.
            ImageBinding.setImageOrHide(this.flagImage, ambassadorImageURL);
        }
        // 0x21 is profile plus full invalidation; the profile, which may be null, is passed
        // unchanged to the image and initials helpers.
        if ((dirtyFlags & 0x21L) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatar, userProfile);
            AppBindingKt.setUserInitials(this.title, userProfile);
        }
        // 0x36 covers full invalidation, name, listener and description, so a change to any of the
        // three rebuilds tracking on both the avatar and the title.
        if ((dirtyFlags & 0x36L) != 0) {
            AppBindingKt.setProfileClickTracking(this.avatar, description, name, badgeState);
            AppBindingKt.setProfileClickTracking(this.title, description, name, badgeState);
        }
    }

    /**
     * Stored in the badgeState field, which executeBindings passes as the click event to both
     * tracking calls; setVariable sends id 147 here.
     */
    public void setListener(@Nullable UserProfileClickedEvent badgeState) {
        this.badgeState = badgeState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
}
