/*
 * Wraps a screen layout that includes a common_toolbar layout as a nested binding, held in the
 * interest field; the wrapper has no variables of its own. The constructor registers the nested
 * binding as contained. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * each forward to it, so it is bound, checked and invalidated together with this one. The nested
 * binding is observed as local field 0, and onFieldChange sets bit 0x1 when it reports field 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.R;
import com.miretra.android.lwcommonui.widgets.filter.InterestWidget;

public class InterestFilterBinding extends SelfInterestUpdateBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The array holds eight views; the include declared inside the root (index 0) places the
        // common_toolbar binding at index 1.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0
            , new String[] {"common_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.common_toolbar});
        viewsWithIds = new SparseIntArray();
        // Views reached by id only, at indices 2 to 7 of the mapped array.
        viewsWithIds.put(R.id.guideline_start, 2);
        viewsWithIds.put(R.id.guideline_end, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_sub_title, 5);
        viewsWithIds.put(R.id.interest_widget, 6);
        viewsWithIds.put(R.id.tv_submit, 7);
    }

    // pending binding bits
    private long dirtyFlags = -1;

    public InterestFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private InterestFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which the included binding uses.
        super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[3]
        , (Guideline) bindings[2]
        , (InterestWidget) bindings[6]
        , (BaseButtonImageBinding) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        );
        this.root.setTag(null);
        // Registering the nested binding ties its rebinds to this binding.
        setContainedBinding(interest);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // No expressions are bound here, so a pass only clears the flags and runs the nested
        // binding's pending work.
        executeBindingsOn(interest);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so callers see it.
        if (interest.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well makes its next pass rebind all of its values.
        interest.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, Object variable, int bindingId) {
        switch (variableId) {
            case 0 :
                return onChangeInterest((BaseButtonImageBinding) variable, bindingId);
        }
        return false;
    }

    private boolean onChangeInterest(BaseButtonImageBinding Interest, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding uses the same lifecycle.
        interest.setLifecycleOwner(lifecycleOwner);
    }
}
