/*
 * Binds a coordinator-rooted selection layout with seven slots: the root in slot 0 comes from its
 * tag and six views from the id table. There are no includes, variables or observed fields, so the
 * binding cycle reduces to one dirty bit that invalidateAll sets and executeBindings clears
 * without pushing any value into the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GenderSelectionBinding extends CoordinatorListBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Ids fill slots 1 to 6; mapBindings is told 7 slots to hold these plus the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.cl_root, 1);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rlt_cross_icon, 2);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.iv_close, 3);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.tv_title, 4);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.rv_gender, 5);
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.btn_select, 6);
    }

    /**
     * The -1 start is replaced by 1 when the constructor calls invalidateAll; any nonzero value
     * makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public GenderSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private GenderSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by position: slots 6 and 4 are both TextViews, so swapping them
        // would still compile but hand the superclass the wrong views.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (TextView) bindings[4]
        );
        // Slot 0, the root, has the tag mapBindings used cleared after mapping.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();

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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so there is nothing to mark
        // dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

}
