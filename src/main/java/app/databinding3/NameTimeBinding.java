/*
 * Binds a small user summary row from a user profile and a count. Setting either stores it, raises
 * a dirty bit and requests a rebind. executeBindings then passes the values to AppBindingKt
 * helpers that fill the name text, the avatar image and the handle text. The profile is observed
 * through registration slot 0, so its change notifications re-run the profile-dependent helpers.
 * The name, subtitle and label setters only store their values.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.UserProfileModel;

public class NameTimeBinding extends UserSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 for the profile, 0x4 for the count and 0x20 for a full refresh. The constructor's
     * invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // With no id map, all four views are located through their binding tags.
        sViewsWithIds = null;
    }

    public NameTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NameTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.handleText.setTag(null);
        // The root view is tagged so that this binding can be found from it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 98 maps to setUserProfile and 95 to setCount. Ids 46, 41 and 143 go to
        // setters that only store a value. An unknown id returns false.
        if (98 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else if (46 == variableId) {
            setSubtitle((String) variable);
        } else if (95 == variableId) {
            setCount((Integer) variable);
        } else if (41 == variableId) {
            setName((String) variable);
        } else if (143 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(Integer count) {

        this.userLevel = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public void setUserProfile(UserProfileModel userProfile) {
        // The registration happens before the assignment. It moves the slot-0 observer to the new
        // profile, so that profile's change notifications set 0x1 through onChangeProfile.
        updateRegistration(0, userProfile);
        this.userProfile = userProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfileModel object, int fieldId) {
        // Only a notification with field id 0 marks the profile dirty. Anything else returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfileModel userProfile = this.userProfile;
        Integer userLevel = this.userLevel;

        // Mask 0x25 covers the profile, the count and a full refresh. Example: setCount(3) alone
        // gives 0x4, which reruns only setExtraFollowerCount and leaves the avatar and handle
        // untouched; a profile change matches both blocks.
        if ((dirtyFlags & 0x25L) != 0) {
            AppBindingKt.setExtraFollowerCount(this.nameText, userProfile, userLevel);
        }
        // Mask 0x21 leaves out the count bit, because these two helpers receive only the profile.
        if ((dirtyFlags & 0x21L) != 0) {
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, userProfile);
            AppBindingKt.setUserInitials(this.handleText, userProfile);
        }
    }
}
