/*
 * Binds a UserProfileModel to a header that has an avatar image and a name text, and routes taps
 * on either view to an ActionListener. Setters store a variable, set its dirty bit and request a
 * rebind; executeBindings then attaches the two click listeners on a full invalidation and reloads
 * the image and initials when the profile changes. The profile is registered as observable local
 * field 0, so a whole-object change notification from it also re-runs the image and initials
 * binding. Clicks read card and avatarUrl at the moment of the tap, not at bind time.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

/**
 * <p>With OnClick listener</p>
 */
public class ProfileHeaderBinding4 extends ProfileHeaderBinding3 implements app.listener.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener secondaryClickListener;
    private final android.view.View.OnClickListener primaryClickListener;
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all located by tag because sViewsWithIds is null: 0 is the root, 1 the
        // ImageView and 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileHeaderBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that setUserProfile fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        secondaryClickListener = new app.listener.PositionClickListener(this, 2);
        primaryClickListener = new app.listener.PositionClickListener(this, 1);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 makes the next executeBindings attach the click listeners and load the
            // profile.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setUserProfile((com.miretra.android.lwcore.model.UserProfileModel) variable);
        } else if (41 == variableId) {
            setName((java.lang.String) variable);
        } else if (19 == variableId) {
            setCard((app.comments.ActionListener) variable);
        } else if (143 == variableId) {
            setAvatarUrl((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Both ids do the same thing: call card.onAction with the current avatarUrl, or do nothing
        // when card is null; any other id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                app.comments.ActionListener androidDatabindingVariableCard = card;
                java.lang.String androidDatabindingVariableAvatarUrl = avatarUrl;
                if (androidDatabindingVariableCard != null) {
                    androidDatabindingVariableCard.onAction(androidDatabindingVariableAvatarUrl);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.comments.ActionListener androidDatabindingVariableCard = card;
                java.lang.String androidDatabindingVariableAvatarUrl = avatarUrl;
                if (androidDatabindingVariableCard != null) {
                    androidDatabindingVariableCard.onAction(androidDatabindingVariableAvatarUrl);
                }
                break;
            }
        }
    }

    @Override
    public void setCard(@Nullable app.comments.ActionListener Card) {
        this.card = Card;
        synchronized (this) {
            // executeBindings has no branch for 0x2, so a new card takes effect at the next click,
            // which reads the field at that time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setUserProfile(@Nullable com.miretra.android.lwcore.model.UserProfileModel UserProfile) {
        // Replaces any previous registration before the field changes, so change events from the
        // old profile stop reaching onFieldChange.
        updateRegistration(0, UserProfile);
        this.userProfile = UserProfile;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        // Stores the name without setting a dirty bit or requesting a rebind, and executeBindings
        // does not read it.
        this.name = Name;
    }

    @Override
    public void setAvatarUrl(@Nullable java.lang.String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized (this) {
            // As with card, the URL is read at click time; the 0x8 bit leads to no view update in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChange((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChange(com.miretra.android.lwcore.model.UserProfileModel model, int fieldId) {
        // Only field id 0, the id data binding uses for a change to the whole object, marks the
        // profile dirty; a single-property change returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field userProfile
        com.miretra.android.lwcore.model.UserProfileModel userProfile = this.userProfile;

        // Worked case: after construction the flags are 0x10, so 0x11 & 0x10 is nonzero and both
        // the listener and profile branches run; a later setUserProfile leaves 0x1, and only the
        // profile branch runs.
        final long dirtyFlagsFieldsAvatarUrl0x11L = (dirtyFlags & 0x11L);
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatarImage.setOnClickListener(primaryClickListener);
            this.nameText.setOnClickListener(secondaryClickListener);
        }

        if ((dirtyFlagsFieldsAvatarUrl0x11L) != 0) {
            // The profile is passed as-is, null included; handling a null profile is left to these
            // helpers.
            AppBindingKt.loadProfileImageWithOptions(this.avatarImage, userProfile);
            AppBindingKt.setUserInitials(this.nameText, userProfile);
        }
    }
}
