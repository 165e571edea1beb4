/*
 * Binds a user profile model into an avatar image and an initials label. setModel, or setVariable
 * with id 98, registers the model as observed local field 0, stores it, sets dirty bit 0x1 and
 * requests a rebind, and a later whole-model change notification sets the same bit through
 * onChangeModel. executeBindings then hands the avatar, the label and the current model to the
 * AppBindingKt helpers. setLabel, id 41, only stores its string.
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

import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.UserProfileModel;

public class ProfileSummaryBinding2 extends ProfileSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirtyFlags
    private long dirtyFlags = -1L;

    public ProfileSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which holds the registered profile model.
        super(bindingComponent, root, 1

                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Tags are cleared on all three views once the superclass has assigned the avatar and
        // label fields.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the profile, is watched, and its changes go to
                // onChangeModel.
                return onChangeModel((UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(UserProfileModel Model, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind.
            return true;
        }
        // Changes to a single property of the model are ignored, so only whole-model notifications
        // refresh the views.
        return false;
    }

    /**
     * Stores the value only; unlike setModel, it sets no dirty bit and requests no rebind.
     */
    public void setLabel(@Nullable String name) {
        this.mName = name;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setModel((UserProfileModel) variable);
        } else
            if (41 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable UserProfileModel Model) {
        // updateRegistration stops observing the previously set model and starts observing this
        // one, which may be null.
        updateRegistration(0, Model);
        this.mUserProfile = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfileModel Model = mUserProfile;

        // The mask 0x5 covers the setter and change bit 0x1 and the invalidate bit 0x4. The model
        // may be null and is passed to both helpers as is.
        if ((dirtyFlags & 0x5L) != 0) {

            AppBindingKt.loadProfileImageWithOptions(this.avatar, Model);
            AppBindingKt.setUserInitials(this.label, Model);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 sits inside the 0x5 mask, so it forces both helper calls on the next bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
