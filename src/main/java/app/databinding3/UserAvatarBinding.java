/*
 * Concrete binding for a user avatar layout with an image and a name text. setUserProfile,
 * setTitle and setSubtitle each store their value, set a dirty bit and request a rebind. The
 * profile is also observed, so changes inside it set the same bit. executeBindings loads the image
 * and initials when the profile changes, and rebuilds profile click tracking on both views when
 * the title or subtitle changes. A full rebind from invalidateAll runs both steps.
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


import com.miretra.android.lwcore.model.UserProfileModel;

public class UserAvatarBinding extends UserProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is the profile, 2 the title, 4 the subtitle and 8 a full rebind. Every bit is set
     * until the constructor's invalidateAll assigns 8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public UserAvatarBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // mapBindings fills three slots: 0 for the root layout, 1 for the image and 2 for the
        // text. There are no includes and no id-only views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private UserAvatarBinding(@NonNull final DataBindingComponent bindingComponent,
                                       @NonNull final View root,
                                       final Object[] bindings
    ) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // The superclass takes only the image and the text, so the root layout is held here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    @NonNull final Object object,
                                    final int fieldId
    ) {
        // Local field 0 is the profile registered in setUserProfile, and other ids are ignored and
        // return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeUserProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProfile(@Nullable final UserProfileModel userProfileModel,
                                        final int fieldId
    ) {
        // fieldId 0 marks bit 1, so the image and initials are redone. Other field ids do nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 98, 41 and 143 route to the profile, title and subtitle setters, and anything else
        // returns false.
        if (98 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else if (41 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (143 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable final java.lang.String title) {
        this.mTitleValue = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(@Nullable final UserProfileModel userProfileModel) {
        // Swaps the observed profile at local field 0 before storing it, so later changes inside
        // the new profile reach onFieldChange.
        updateRegistration(0, userProfileModel);
        this.mUserProfile = userProfileModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable final java.lang.String subtitle) {
        this.mSubtitleValue = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final UserProfileModel userProfile = this.mUserProfile;
        final java.lang.String titleValue = this.mTitleValue;
        final java.lang.String subtitleValue = this.mSubtitleValue;

        // 9 is a profile change or a full rebind. Both helpers are called even when the profile is
        // null.
        if ((dirtyFlags & 9L) != 0) {
            app.binding.AppBindingKt.loadProfileImageWithOptions(this.avatarImage, userProfile);
            app.binding.AppBindingKt.setUserInitials(this.nameText, userProfile);
        }

        // 14 is title, subtitle or a full rebind, but not bit 1, so replacing only the profile
        // leaves the tracking listeners as they were. The subtitle is passed before the title,
        // with null as the last argument.
        if ((dirtyFlags & 14L ) != 0) {
            app.binding.AppBindingKt.setProfileClickTracking(this.avatarImage, subtitleValue, titleValue, null);
            app.binding.AppBindingKt.setProfileClickTracking(this.nameText, subtitleValue, titleValue, null);
        }

    }
}
