/*
 * Connects a dialog layout to the view fields of CommonDialogBinding3. The layout has a root
 * coordinator, an inner constraint layout, a title, a subtitle, a list and a button. The public
 * constructor has ViewDataBinding.mapBindings gather six views into an array by slot. The private
 * constructor passes that array to the superclass, clears the root's tag and requests a first
 * bind. No view is written from the model here, because executeBindings only clears the dirty
 * flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public class CommonDialogBinding4 extends CommonDialogBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the six-entry array that mapBindings returns. Slot 0
        // holds the root view.
        sViewsWithIds = new SparseIntArray();
        CommonDialogBinding4.sViewsWithIds.put(com.miretra.android.R.id.cl_root, 1);
        CommonDialogBinding4.sViewsWithIds.put(com.miretra.android.R.id.tvTitle, 2);
        CommonDialogBinding4.sViewsWithIds.put(com.miretra.android.R.id.tvSubTitle, 3);
        CommonDialogBinding4.sViewsWithIds.put(com.miretra.android.R.id.question_list, 4);
        CommonDialogBinding4.sViewsWithIds.put(com.miretra.android.R.id.question_button, 5);
    }

    public CommonDialogBinding4(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, CommonDialogBinding4.sIncludes, CommonDialogBinding4.sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Only variable id 98 is accepted. Any other id returns false, which tells the caller that
        // this binding does not hold that variable.
        boolean b = true;
        if (98 == n) {
            this.setModel((CommonDialogModel) o);
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Stores the model and nothing else. No dirty bit is set and no rebind is requested, so the
     * views do not change because of this call.
     */
    public void setModel(final CommonDialogModel dialogModel) {
        this.mDialogModel = dialogModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. hasPendingBindings stays true until executeBindings
            // runs next.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private CommonDialogBinding4(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (CoordinatorLayout) array[0], (ConstraintLayout) array[1], (Button) array[5], (RecyclerView) array[4], (TextView) array[3], (TextView) array[2]);
        // Clears the root tag that mapBindings read. setRootTag then attaches this binding to the
        // view so it can be looked up from it.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
        }
    }
}
