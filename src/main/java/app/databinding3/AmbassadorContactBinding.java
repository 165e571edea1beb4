/*
 * Binds a contact layout with two image views and one text view to its base binding class. The
 * constructor finds the views with mapBindings, passes them up, clears their binding tags and
 * schedules a first pass. setVariable routes five variable ids to setters that store values in
 * inherited fields. mDirtyFlags is set by invalidateAll and by the user-profile change callback,
 * and executeBindings clears it without writing to any view.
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

import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.UserProfileModel;

public class AmbassadorContactBinding extends AmbassadorProfileBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 3 of the bindings array. Slot 0 holds the root, which is found by
        // its binding tag, so the array size below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.vv_ambassdaor, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_img, 2);
        sViewsWithIds.put(com.miretra.android.R.id.tv_contact_text, 3);
    }

    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    public AmbassadorContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AmbassadorContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed out of slot order (2, 3, 1), so changing the ids above means
        // changing these casts too. The 1 is the observable slot count, and slot 0 is the one
        // onFieldChange handles.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        // The -1 is replaced at once by invalidateAll below, so the first pass sees only bit 32.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setUserProfile((UserProfileModel) variable);
        } else if (18 == variableId) {
            setContactText((String) variable);
        } else if (41 == variableId) {
            setContactImage((String) variable);
        } else if (143 == variableId) {
            setAmbassadorName((String) variable);
        } else if (1 == variableId) {
            setAmbassador((AmbassadorModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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

    private boolean onChangeUserProfile(UserProfileModel userProfile, int fieldId) {
        // Field id 0 is the data binding code for a change to the whole object. Changes to single
        // properties are ignored here.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending bits. No view is written, so the values stored by the
            // setters below never reach the views from this class.
            this.mDirtyFlags = 0;
        }
    }

    public void setAmbassador(@Nullable AmbassadorModel ambassador) {
        // Each setter only assigns the inherited field. None of them touches mDirtyFlags or
        // requests a rebind.
        this.mAmbassador = ambassador;
    }

    public void setContactText(@Nullable String contactText) {
        this.contactText = contactText;
    }

    public void setContactImage(@Nullable String contactImage) {
        this.contactImage = contactImage;
    }

    public void setUserProfile(@Nullable UserProfileModel userProfile) {
        this.mUserProfile = userProfile;
    }

    public void setAmbassadorName(@Nullable String ambassadorName) {
        this.ambassadorName = ambassadorName;
    }
}
