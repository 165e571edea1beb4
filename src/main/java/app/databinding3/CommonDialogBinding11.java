/*
 * Captures eleven views of group_join_bottomsheet by id and passes them to the
 * CommonDialogListBinding2 base. They are the layouts for the sheet, its header and its progress
 * area, two images, a progress bar, a list and four text views. For id 98, setVariable stores a
 * CommonDialogModel in the base's dialogModel field without marking anything dirty, and
 * executeBindings only clears mDirtyFlags. Filling the views from the model is left to code that
 * reads the exposed fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.miretra.android.lwcommonui.model.CommonDialogModel;

/**
 * Binding of the group_join_bottomsheet layout, over the fields and setters of
 * CommonDialogListBinding2. The layout's variables are stored for the code that reads them; its
 * views are found by id.
 */
public class CommonDialogBinding11 extends CommonDialogListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 must line up with the casts in the private constructor; two
        // ConstraintLayouts, two ImageViews and four TextViews share types, so a swapped slot
        // would still compile and run with the wrong view in each field.
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.header_container, 2);
        sViewsWithIds.put(com.miretra.android.R.id.cl_progress, 3);
        sViewsWithIds.put(com.miretra.android.R.id.icon_view, 4);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 5);
        sViewsWithIds.put(com.miretra.android.R.id.progress_bar, 6);
        sViewsWithIds.put(com.miretra.android.R.id.item_list, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 8);
        sViewsWithIds.put(com.miretra.android.R.id.tv_member_count, 9);
        sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 10);
        sViewsWithIds.put(com.miretra.android.R.id.tv_join_group, 11);
    }

    private long mDirtyFlags = -1L;

    public CommonDialogBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CommonDialogBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (98 == variableId) {
            // A null model is stored as is; a value of another type throws ClassCastException at
            // the cast.
            this.dialogModel = (CommonDialogModel) variable;
            return true;
        }
        // Any id other than 98 is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
