/*
 * Binds a UserProfileModel to a profile image inside a constraint layout. setProfile registers the
 * model as an observable in slot 0, stores it and marks bit 1, and a change notification on the
 * model marks the same bit. invalidateAll marks bit 8. Whenever either bit is set, executeBindings
 * passes the image view and the model to AppBindingKt.loadProfileImage. The first-name, initial
 * and image-URL setters only store their values and request no rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.UserProfileModel;

public class UserProfileBinding6 extends UserProfileBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id; both slots, the root at 0 and the image at 1, come from the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public UserProfileBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0 marks bit 1 and returns true, which lets the base class schedule a rebind;
     * other property ids are ignored.
     */
    private boolean onChangeModel(UserProfileModel model, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private UserProfileBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // There is one observable slot, index 0, which setProfile fills through
        // updateRegistration.
        super(bindingComponent, root, 1
          , (ImageView) bindings[1]
          , (ConstraintLayout) bindings[0]
  );

        this.profileImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UserProfileModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 108, 41 and 143 reach the three setters; any other id returns false.
        if (108 == variableId) {
            setProfile((UserProfileModel) variable);
        } else if (41 == variableId) {
            setFirstName((String) variable);
        } else if (143 == variableId) {
            setProfileImageUrl((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setProfile(@Nullable UserProfileModel userProfile) {
        // updateRegistration drops the listener on any previous profile before listening to the
        // new one; a null profile only removes it.
        updateRegistration(0, userProfile);
        this.mProfile = userProfile;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserProfileModel model = this.mProfile;

        // Mask 0x9 is bit 1 plus bit 8. Example: the constructor's invalidateAll sets 8, so the
        // first pass calls loadProfileImage even if no profile was set, passing null.
        if ((dirtyFlags & 0x9L) != 0) {
            AppBindingKt.loadProfileImage(this.profileImage, model);
        }
    }

    @Override
    public void setFirstName(@Nullable String firstName) {
        this.mFirstName = firstName;
    }

    /** Stores the initial only, like setFirstName: no view of this layout shows it. */
    @Override
    public void setFirstNameInitial(@Nullable String firstNameInitial) {
        this.mFirstNameInitial = firstNameInitial;
    }

    public void setProfileImageUrl(@Nullable String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
