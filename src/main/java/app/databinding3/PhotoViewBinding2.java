/*
 * Binds a photo viewer layout from two inputs: a UserProfileModel shown on nameView through
 * AppBindingKt.bindUserProfile, and a Boolean that shows or hides ivEdit. setUserProfile registers
 * the model as observed field 0, so its whole-object change notifications reach onFieldChange and
 * set bit 0x1 just as the setter does. setVisibleFlag sets bit 0x2 and invalidateAll sets 0x4;
 * executeBindings clears the field's flags, then applies each view update only when its own bit or
 * 0x4 is set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppBindingKt;

import com.miretra.android.lwcore.model.UserProfileModel;

public class PhotoViewBinding2 extends ProfilePhotoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 0x1 user profile, 0x2 visible flag, 0x4 full invalidate; the -1 start is replaced by
     * 0x4 in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rl_photo_view, 3);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.zoom_image, 4);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rlt_cross_icon, 5);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.iv_cross_icon, 6);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.iv_edit, 7);
    }

    public PhotoViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private PhotoViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the user profile registered in setUserProfile.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.github.chrisbanes.photoview.PhotoView) bindings[4]
                , (android.widget.ImageView) bindings[7]
        );
        this.root.setTag(null);
        this.photoView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.lwcore.model.UserProfileModel userProfile = this.mUser;
        java.lang.Boolean visibleFlag = this.visibleFlag;
        // Mask 0x6 is the visible-flag bit or the full-invalidate bit.
        long visibleFlagDirty = dirtyFlags & 0x6L;
        int visibilityInt = 0;

        if (visibleFlagDirty != 0) {
            // safeUnbox turns a null Boolean into false, so a null flag hides ivEdit.
            boolean visibileFlag = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag);
            if (visibleFlagDirty != 0) {
                if (visibileFlag) {
                    // Only the local copy gets these bits; the field was already cleared above.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Flag true gives VISIBLE, false or null gives GONE; when this block is skipped the
            // setVisibility call below is skipped too.
            visibilityInt = visibileFlag ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivEdit.setVisibility(visibilityInt);
        }
        // 0x5 is the profile bit or full invalidate, so after invalidateAll the current profile,
        // possibly null, is bound.
        if ((dirtyFlags & 0x5L) != 0) {
            AppBindingKt.bindUserProfile(this.nameView, userProfile);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x6 and 0x5, so the next pass refreshes both views.
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((UserProfileModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeUserProfile(UserProfileModel dataUser, int fieldId) {
        // Only whole-object changes of the model mark this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public void setVisibleFlag(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public void setUserProfile(UserProfileModel userProfile) {
        // Moves the change listener from the previous model to this one, so later changes to the
        // new model reach onFieldChange as field 0.
        updateRegistration(0, userProfile);
        this.mUser = userProfile;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value of the wrong type throws ClassCastException in the cast.
        if (98 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else if (80 == variableId) {
            setVisibleFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
