/*
 * Ties an inflated moments bottom dialog to the MomentsListBinding3 fields. The public constructor
 * has the data binding library collect the root and eight id-tagged views into a nine-slot array.
 * The private constructor passes slots 1 to 8 to the superclass in that order and then schedules a
 * first rebind. The only state is the dirty flag: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under this object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.miretra.android.appdata.dto.response.daily.MomentsListModel;

/**
 * Binding of the moments_list_bottom_dialog layout, over the fields and setters of
 * MomentsListBinding3. The layout's variables are stored for the code that reads them; its views
 * are found by id.
 */
public class MomentsListBinding4 extends MomentsListBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot number must match the cast at the same index in the private constructor;
        // numbering starts at 1 because slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.moments_root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.moments_container, 2);
        sViewsWithIds.put(com.miretra.android.R.id.iv_close, 3);
        sViewsWithIds.put(com.miretra.android.R.id.moments_icon_end, 4);
        sViewsWithIds.put(com.miretra.android.R.id.moments_empty_layout, 5);
        sViewsWithIds.put(com.miretra.android.R.id.rv_moments, 6);
        sViewsWithIds.put(com.miretra.android.R.id.moments_title, 7);
        sViewsWithIds.put(com.miretra.android.R.id.moments_subtitle, 8);
    }

    /**
     * All bits are set, so the binding counts as pending from construction; invalidateAll then
     * narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public MomentsListBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must be larger than the highest slot in sViewsWithIds, which is 8 for
        // moments_subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MomentsListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so the binding can be found again from the view.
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
        // No variable id is accepted, so each call returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; resetting the flag is all it takes to end the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
