/*
 * Binds a group list screen whose only bound value is a GroupListCoachMark handed on to the
 * included coach-mark layout. setCoachMarkModel stores the model, sets bit 0x2 and requests a
 * rebind; executeBindings then passes the model to coachMarkInclude.setCoachMark when that bit or
 * the full-invalidate bit 0x4 is set, and flushes the include. The include is also reset by
 * invalidateAll, polled by hasPendingBindings and given the same lifecycle owner, and its
 * whole-object change notifications set bit 0x1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.data.model.GroupListCoachMark;

public class GroupListBinding2 extends GroupListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 include changed, 0x2 coach-mark model set, 0x4 full invalidate. The -1 start
     * becomes 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside slot 1 and its binding fills slot 2; with ids covering slots 3
        // to 10, mapBindings is told 11 slots.
        INCLUDES.setIncludes(1, new String[]{"group_coachmark_layout"}, new int[]{2}, new int[]{com.miretra.android.R.layout.group_coachmark_layout});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.swipe_layout, 3);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.nested_scroll_for_coachmark, 4);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rv_group_list, 5);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.cl_empty_state, 6);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.iv_empty_group, 7);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_create_empty_title, 8);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_create_empty_desc, 9);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_create_group, 10);
    }

    public GroupListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private GroupListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (app.databinding3.GroupCoachMarkBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
        );
        // Linked before invalidateAll runs below, since that call reaches into the include.
        setContainedBinding(this.coachMarkInclude);
        this.contentFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Read once after the flags are cleared, so a model set during this pass sets bit 0x2
        // again and causes another rebind.
        com.miretra.android.data.model.GroupListCoachMark coachMarkModel = this.mCoachMarkModel;

        // 0x6 combines bits 0x2 and 0x4: after invalidateAll, 4 & 6 = 4, so the current model,
        // possibly null, is pushed even if no setter ran.
        if ((dirtyFlags & 0x6L) != 0) {
            coachMarkInclude.setCoachMark(coachMarkModel);
        }
        // Runs after setCoachMark so the include binds the newly passed model in the same pass.
        ViewDataBinding.executeBindingsOn(coachMarkInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (coachMarkInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits; 4 alone still passes the 0x6 mask in executeBindings.
            dirtyFlags = 4;
        }
        coachMarkInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCoachMarkInclude((GroupCoachMarkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCoachMarkInclude(GroupCoachMarkBinding lifecycleOwner, int fieldId) {
        // Only a whole-object change of the include (fieldId 0) marks this binding dirty.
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
        // The include observes LiveData under the same owner as this binding.
        coachMarkInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCoachMarkModel(GroupListCoachMark coachMarkModel) {
        this.mCoachMarkModel = coachMarkModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        // Id 50 is the same id setVariable routes to this setter.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int localVariableId, Object object) {
        boolean variableSetFlag = true;
        // Other ids return false; a value for id 50 that is not a GroupListCoachMark throws
        // ClassCastException.
        if (50 == localVariableId) {
            setCoachMarkModel((GroupListCoachMark) object);
        } else {
            variableSetFlag = false;
        }
        return variableSetFlag;
    }

}
