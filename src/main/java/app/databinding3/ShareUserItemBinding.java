/*
 * Binds one user row in a share list from a user model and a title string. Setters record dirty
 * bits; executeBindings then pushes the user's id, profile and title into a nested profile
 * binding, writes the profile's full name into shareText and installs click tracking on it. The
 * user's UserProfileModel is observed as local field 1, so changes to it refresh only the profile
 * and the name. Bit 0x10 is the full-refresh bit, and it lies in every output mask.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AppBindingKt;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.daily.CustomShareListModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class ShareUserItemBinding extends CustomShareListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Three slots: root at 0, shareText at 1 and the included 44dp profile layout at 2; no
        // view is reached by id alone, so VIEW_IDS is null.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(
            0,
            new String[] {"layout_profile_44dp"},
            new int[] {2},
            new int[] {R.layout.layout_profile_44dp});
        VIEW_IDS = null;
    }

    public ShareUserItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private ShareUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: the included binding (0) and the user's profile (1), matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (AmbassadorProfileBinding3) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.shareItem);
        this.shareText.setTag(null);
        setRootTag(root);
        // Marks everything dirty for the first pass.
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shareItem.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId  , @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setShareUser((CustomShareListModel.UserModel) variable);
        }
        else if (41 == variableId) {
            setShareText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareUser(@Nullable CustomShareListModel.UserModel ShareUser) {
        this.shareUserModel = ShareUser;
        synchronized (this) {
            // 0x4 is the user bit, tested by 0x1c, 0x16 and 0x14, so a new user refreshes the id,
            // profile, name and click tracking but not the first name.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setShareText(@Nullable String ShareText) {
        this.shareTitle = ShareText;
        synchronized (this) {
            // 0x8 is the title bit, tested by 0x18 and 0x1c: it reaches setFirstName and the click
            // tracking, which also takes the title.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeProfile44((AmbassadorProfileBinding3) variable, fieldId);
            case 1 :
                return onChangeProfile((UserProfileModel) variable, fieldId);
            default:
                return false;
            }
        }
    private boolean onChangeIncludeProfile44(AmbassadorProfileBinding3 IncludeProfile44, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 lies outside every executeBindings mask, so an include change only leads
                    // to the nested binding running again.
                    ShareUserItemBinding.this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            {
                return false;
            }
        }
    }
    private boolean onChangeProfile(UserProfileModel Profile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 reaches only mask 0x16, so only the profile and its full name are read
                    // again.
                    ShareUserItemBinding.this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
            {
                return false;
            }
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.shareItem.hasPendingBindings()) {
            return true;
        }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, because 0x10 lies in every mask used by
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        this.shareItem.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so bits set by a concurrent setter survive for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CustomShareListModel.UserModel shareUserModel = this.shareUserModel;
        String shareTitle = this.shareTitle;
        String userId;
        UserProfileModel profile;
        String fullName;

        if ((dirtyFlags & 0x1eL) != 0L) {
            // Example: setShareText alone gives 0x8; 0x8 & 0x1c is nonzero, so userId is re-read
            // for the click tracking, while 0x8 & 0x16 is zero, so profile and fullName stay null
            // and are not written.
            if ((dirtyFlags & 0x1cL) != 0L && shareUserModel != null) {
                userId = shareUserModel.getUserId();
            } else {
                userId = null;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                if (shareUserModel != null) {
                    profile = shareUserModel.getProfile();
                } else {
                    profile = null;
                }
                // Points local field 1 at the current profile, or at nothing when it is null, so
                // later changes to it arrive through onChangeProfile.
                updateRegistration(1, profile);
                fullName = profile != null ? profile.getFullName() : null;
            } else {
                profile = null;
                fullName = null;
            }
        } else {
            profile = null;
            userId = null;
            fullName = null;
        }
        long clickFlags = dirtyFlags & 0x1cL;
        if ((dirtyFlags & 0x18L) != 0L) {
            this.shareItem.setFirstName(shareTitle);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            this.shareItem.setProfile(profile);
            TextViewBindingAdapter.setText(this.shareText, fullName);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.shareItem.setUserId(userId);
        }
        if (clickFlags != 0L) {
            // Tracking takes the user id and the title together, so it is applied again whenever
            // either is dirty, or everything is; the last argument is always null here.
            AppBindingKt.setShareClickTracking(this.shareText, userId, shareTitle, null);
        }
        // The nested binding runs after its setters above, within the same pass.
        executeBindingsOn(this.shareItem);
    }
}
