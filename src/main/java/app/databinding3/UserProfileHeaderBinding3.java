/*
 * Binds a user profile model to an avatar image and an initials text view. setProfileModel
 * registers the model as an observable in slot 0, stores it in the inherited mUser field, sets bit
 * 0x1 and requests a rebind. Later notifications from the model with field id 0 set the same bit,
 * and executeBindings then reloads the avatar and initials. The headline, subheadline and bio
 * setters only store their values.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileHeaderBinding3 extends ProfileHeaderBinding6 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: profileModel, 0x10: invalidate all
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // There are no includes and no views found by id; all three views are found by binding
        // tags.
        viewsWithIds = null;
    }


    public UserProfileHeaderBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private UserProfileHeaderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 1 reserves the observable slot that setProfileModel uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The initial invalidate makes the first pass load the avatar even with a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false. A value of the wrong type throws ClassCastException from the
        // cast.
        boolean variableSet = true;
        if (98 == variableId) {
            setProfileModel((com.miretra.android.lwcore.model.UserProfileModel) variable);
        }
        else if (46 == variableId) {
            setSubheadline((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setHeadline((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setBio((java.lang.String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setProfileModel(@Nullable com.miretra.android.lwcore.model.UserProfileModel ProfileModel) {
        // updateRegistration removes the listener on the previous model and listens to the new
        // one. A null model just removes the old registration.
        updateRegistration(0, ProfileModel);
        this.mUser = ProfileModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileChanged((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onProfileChanged(com.miretra.android.lwcore.model.UserProfileModel ProfileModel, int fieldId) {
        switch (fieldId) {
            // Only id 0, the whole-object change, triggers a rebind. Notifications for single
            // fields return false and leave the views as they are.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a model notification during this pass sets a
        // fresh bit and queues another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.lwcore.model.UserProfileModel profileModel = this.mUser;

        // 0x11 means a model change or invalidate-all. With a null model both adapters are still
        // called, with null.
        if ((dirtyFlags & 0x11L) != 0) {


            app.binding.AppBindingKt.loadProfileImageWithOptions(this.avatar, profileModel);
            app.binding.AppBindingKt.setUserInitials(this.nameView, profileModel);
        }
    }

    public void setHeadline(@Nullable java.lang.String Headline) {
        // This only stores the value: no dirty bit is set and no rebind is requested. The same
        // holds for the subheadline and bio setters below.
        this.headline = Headline;
    }
    public void setSubheadline(@Nullable java.lang.String Subheadline) {
        this.subheadline = Subheadline;
    }
    public void setBio(@Nullable java.lang.String Bio) {
        this.bio = Bio;
    }
}
