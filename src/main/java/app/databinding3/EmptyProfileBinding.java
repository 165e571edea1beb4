/*
 * Finds a lock icon, a title and an empty-message text inside a LinearLayout root and passes them
 * to UserProfileBinding5, along with one observed local field for a UserProfileModel.
 * setUserProfile only stores the model. A change reported on field 0 sets bit 0x1 and
 * invalidateAll sets bit 0x2, but executeBindings writes no views, so either bit only leads to a
 * pass that resets the flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcore.model.UserProfileModel;

public class EmptyProfileBinding extends UserProfileBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.miretra.android.R.id.iv_lock, 1);
        sViewsWithIds.put(com.miretra.android.R.id.txt_title, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_empty_message, 3);
    }

    private long mDirtyFlags = -1;

    public EmptyProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, handled in onFieldChange as local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.infoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 108 is the only accepted variable.
        if (108 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserProfile(UserProfileModel userProfile) {
        // Sets no dirty bit and requests no rebind.
        this.mUserProfile = userProfile;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((UserProfileModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(UserProfileModel Model, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the framework schedule a
        // rebind. Other field ids return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is kept apart from the model-change bit 0x1. Either one keeps
            // hasPendingBindings true until a pass runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
