/*
 * Maps a swipe-to-refresh screen's list, placeholder, no-result text and next button for the
 * superclass without binding any values. setVariable reports every id as set and stores nothing.
 * executeBindings() only clears the single bit that invalidateAll() sets, so hasPendingBindings()
 * stays false after the first pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MyMireTraBinding extends RefreshListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.miretra.android.R.id.csShowOtherProfile, 1);
        viewsWithIds.put(com.miretra.android.R.id.cl_stub, 2);
        viewsWithIds.put(com.miretra.android.R.id.tv_no_result, 3);
        // Slots 1 to 6 come from resource ids. Only the refresh root in slot 0 is tag-mapped,
        // which is why it alone has its tag cleared.
        viewsWithIds.put(com.miretra.android.R.id.rv_mylongwalks, 4);
        viewsWithIds.put(com.miretra.android.R.id.next_button, 5);
        viewsWithIds.put(com.miretra.android.R.id.next_button_label, 6);
    }

    private long mDirtyFlags = -1L;

    public MyMireTraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private MyMireTraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 5 are all ConstraintLayout. Swapping them would compile and run but hand
        // the superclass the wrong views.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // Only one bit is used here. executeBindings() binds nothing and just clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns true for any id without storing the value, so callers always see the variable as
        // set.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
