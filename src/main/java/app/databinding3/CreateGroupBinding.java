/*
 * Binds a group-creation layout holding one included toolbar (loadingState) and two values pushed
 * from code: a title string and an Integer count. setTitleText and setCountValue store the value
 * in the inherited field, set their own dirty bit and request a rebind; executeBindings then
 * copies and clears the flags under the lock and updates only the views whose bits are set. The
 * title goes to ImageBinding.setImageOrHide on avatar, and the count is rendered as text into
 * valueView. setVariable routes ids 35 and 51 to those setters, and the toolbar include is
 * invalidated, flushed and given the lifecycle owner together with this binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ImageBinding;
import app.dialog.binding.BaseButtonImageBinding;

public class CreateGroupBinding extends EditProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 toolbar include changed, 0x2 title set, 0x4 count set, 0x8 full invalidate.
     * executeBindings tests 0xa (title or full) and 0xc (count or full).
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // Slot 0, the root, contains common_toolbar in slot 3; slots 1 and 2 have no id entry and
        // are found by layout tags, while ids cover slots 4 to 13.
        INCLUDES.setIncludes(0, new String[]{"common_toolbar"}, new int[]{3}, new int[]{com.miretra.android.R.layout.common_toolbar});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_title, 4);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_desc, 5);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.cly_group_image, 6);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.iv_name_icon_overlay, 7);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.et_group_name, 8);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_participants_label, 9);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rv_selected, 10);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_proceed, 11);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.guideline_start, 12);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.guideline_end, 13);
    }

    public CreateGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    private CreateGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar include, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (CardView) bindings[6]
                , (EditText) bindings[8]
                , (Guideline) bindings[13]
                , (Guideline) bindings[12]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (BaseButtonImageBinding) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
        );
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.loadingState);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both values are read once into locals, so a single pass uses one consistent pair.
        java.lang.String customtextViewModelTextTitle = this.mTitleText;
        java.lang.Integer customtextViewModelTextValue = this.mCountValue;
        java.lang.String androidTextStringValueModelTextValueMax = null;

        if ((dirtyFlags & 0xcL) != 0) {
            // Plain string concatenation: a count of 7 gives "7/25", and a null count gives
            // "null/25".
            androidTextStringValueModelTextValueMax = customtextViewModelTextValue + "/" + 25;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs when the title changed (0x2) or on full invalidation (0x8); 0xa is both bits
            // together.
            ImageBinding.setImageOrHide(this.avatar, customtextViewModelTextTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, androidTextStringValueModelTextValueMax);
        }
        // Flushes the toolbar include after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough: both masks 0xa and 0xc contain it, so the next pass refreshes
            // avatar and valueView.
            dirtyFlags = 0x8L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((BaseButtonImageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(BaseButtonImageBinding getViewLivecycleOwner, int fieldId) {
        // Only whole-object changes (fieldId 0) are tracked; property-level ones return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false so the caller knows the variable was not used here; a value of
        // the wrong type throws ClassCastException in the cast.
        if (35 == variableId) {
            setTitleText((String) variable);
        } else if (51 == variableId) {
            setCountValue((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        // Observers of this binding are notified before the rebind is scheduled.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setCountValue(Integer countValue) {
        // A null count is accepted and later shows as "null/25".
        this.mCountValue = countValue;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(51);
        super.requestRebind();
    }

}
