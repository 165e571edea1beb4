/*
 * Binds a card that shows a general model's content in a fill-path text view. setGeneralModel sets
 * a dirty bit and requests a rebind, and executeBindings then copies the content into the text
 * view. A user profile can also be stored and is tracked as local field 0. executeBindings reads
 * only the general model.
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

import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.UserProfileModel;
import com.miretra.android.view.widgets.FillPathTextView;

public class PersonalStoryBinding extends FillPathCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids here resolve to slots 2 and 3. Slots 0 and 1, the container and the fill-path text,
        // are tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(com.miretra.android.R.id.tv_week_title, 2);
        sViewsWithIds.put(com.miretra.android.R.id.iv_setting_other, 3);
    }

    /**
     * Bits: 0x1 user profile change, 0x2 general model, 0x4 full invalidation.
     */
    private long dirtyFlags = -1;

    public PersonalStoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PersonalStoryBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // One local field is declared, for the user profile handled in onFieldChange.
        super(bindingComponent, root, 1, (FillPathTextView) bindings[1], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.fillPathText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeUserProfile(UserProfileModel object, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1. That bit is outside mask 0x6, so
        // it makes hasPendingBindings true without changing the text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Id 98 selects the general model and 145 the user profile. Any other id returns false.
        if (98 == variableId) {
            setGeneralModel((BlankGeneralModel) variable);
        } else if (145 == variableId) {
            setUserProfileModel((UserProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGeneralModel(@Nullable BlankGeneralModel GeneralModel) {
        this.mGeneralModel = GeneralModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setUserProfileModel(@Nullable UserProfileModel UserProfileModel) {
        // Stores the profile without setting a dirty bit or requesting a rebind.
        this.userProfile = UserProfileModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String generalModelcontent = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlankGeneralModel generalModel = this.mGeneralModel;

        // Mask 0x6 means a general model change or a full invalidation. For example,
        // setGeneralModel leaves 0x2, and 0x2 & 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model leaves the content null, and that null is still written to the text
            // view.
            if (generalModel != null) {
                // read generalModel.content
                generalModelcontent = generalModel.getContent();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fillPathText, generalModelcontent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x4 alone satisfies mask 0x6, so the text is rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((UserProfileModel) object, fieldId);
        }
        return false;
    }
}
