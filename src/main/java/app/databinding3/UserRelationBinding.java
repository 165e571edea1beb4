/*
 * Connects a relationship row to a data object and a caption string. The caption goes to nameText,
 * and the data's profile model drives badgeImage, ageText and locationText through app binding
 * helpers. The profile is registered as observable local field 0, so its own change notifications
 * re-run the profile views without the data being set again. Bit 0x1 means the profile changed,
 * 0x2 new data, 0x4 new caption and 0x8 a full invalidate.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;
import com.miretra.android.appdata.dto.response.RelationShipModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class UserRelationBinding extends RelationshipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this row.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id. Slots 0 to 4 are bound views whose tags the constructor
        // clears.
        sViewsWithIds.put(com.miretra.android.R.id.tvReject, 5);
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 6);
        sViewsWithIds.put(com.miretra.android.R.id.iv_marker, 7);
    }

    private long mDirtyFlags = -1L;

    public UserRelationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserRelationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the profile registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.ageText.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone. It passes both the 0xb and 0xc masks, so every view is
                // rewritten.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The two accepted ids route to their typed setters. Any other id returns false.
        if (108 == variableId) {
            setData((com.miretra.android.appdata.dto.response.RelationShipModel.Result.Data) variable);
        }
        else if (14 == variableId) {
            setCaption((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable RelationShipModel.Result.Data Data) {
        this.mRelationship = Data;
        synchronized(this) {
            // Bit 0x2 sends the next pass through the profile block, where the profile is re-read
            // from the new data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setCaption(@Nullable java.lang.String Caption) {
        this.mStatus = Caption;
        synchronized(this) {
            // Bit 0x4 only affects nameText. A caption-only change gives 0x4 & 0xb = 0 and skips
            // the profile work.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataProfile(com.miretra.android.lwcore.model.UserProfileModel DataProfile, int fieldId) {
        // Only fieldId 0 marks the profile dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Fields are read once into locals, so a setter running mid-pass cannot mix old and new
        // values within this pass.
        com.miretra.android.appdata.dto.response.RelationShipModel.Result.Data data = mRelationship;
        java.lang.String caption = mStatus;
        com.miretra.android.lwcore.model.UserProfileModel dataProfile = null;

        // 0xb is 0x1, 0x2 and 0x8 together. A profile notification, new data or an invalidate all
        // re-read the profile; a caption change alone does not.
        if ((dirtyFlags & 0xbL) != 0) {

                if (data != null) {
                    // read data.profile
                    dataProfile = data.getProfile();
                }
                // Moves the observer to the current profile. When the data or its profile is null
                // the old registration is dropped, so a replaced profile no longer triggers
                // rebinds.
                updateRegistration(0, dataProfile);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for 0xc, a caption change or an invalidate. A null caption is passed through
            // unchanged.
            TextViewBindingAdapter.setText(this.nameText, caption);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // All three helpers receive the same profile, which is null when there is no data or
            // no profile. They run only when the profile was re-read above.
            AppBindingKt.loadProfileImageWithOptions(this.badgeImage, dataProfile);
            AppBindingKt.setUserFullName(this.ageText, dataProfile);
            AppBindingKt.setUserInitials(this.locationText, dataProfile);
        }
    }
}
