/*
 * Binds a relationship entry's user profile onto a row. setData stores the entry and marks bit
 * 0x2. executeBindings then takes the entry's profile, loads its image into the icon and writes
 * the user's initials into the text view. The profile itself is observed as local field 0, so a
 * change it reports sets bit 0x1 and reruns both calls without a new entry being set.
 */
package app.databinding3;

import android.view.View;

import app.binding.AppBindingKt;

public class ProfileRelationBinding extends RelationShipBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views with no binding expression are captured by id only, in slots 3 to 8. Slots 0
        // to 2 hold the tagged layout, icon and text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.barrier_end, 3);
        sViewsWithIds.put(com.miretra.android.R.id.barrier_bottom, 4);
        sViewsWithIds.put(com.miretra.android.R.id.tv_user_name, 5);
        sViewsWithIds.put(com.miretra.android.R.id.btn_frnd_action, 6);
        sViewsWithIds.put(com.miretra.android.R.id.pb_button, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tvDiv, 8);
    }

    public ProfileRelationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileRelationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single local field that observes the profile.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.relationLayout.setTag(null);
        this.relationIcon.setTag(null);
        this.relationAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x7 mask, so the whole row is redrawn.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 98 is accepted. Other ids return false and change nothing.
            if (98 == variableId) {
                setData((com.miretra.android.appdata.dto.response.RelationShipModel.Result.Data) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(com.miretra.android.appdata.dto.response.RelationShipModel.Result.Data Data) {
        this.mRelationData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfile(com.miretra.android.lwcore.model.UserProfileModel Profile, int fieldId) {
        // Only field id 0 marks the profile dirty. Other ids return false and leave the flags as
        // they are.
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
        com.miretra.android.lwcore.model.UserProfileModel relationDataProfile = null;
        com.miretra.android.appdata.dto.response.RelationShipModel.Result.Data relationData = this.mRelationData;

        // 0x7 joins a profile change (0x1), a new entry (0x2) and full invalidation (0x4), so any
        // of them repeats the lookup and both view updates.
        if ((dirtyFlags & 0x7L) != 0) {


                if (relationData != null) {
                    // read data.profile
                    relationDataProfile = relationData.getProfile();
                }
            // This is called even when the profile is null, which drops the listener on the
            // previous profile when the entry is swapped or cleared.
            updateRegistration(0, relationDataProfile);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both helpers receive null when there is no entry or the entry has no profile.
            AppBindingKt.loadProfileImageWithOptions(this.relationIcon, relationDataProfile);
            AppBindingKt.setUserInitials(this.relationAction, relationDataProfile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
