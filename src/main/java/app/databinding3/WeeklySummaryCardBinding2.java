/*
 * Binds the weekly summary card's two icons. The constructor finds them by id and passes them to
 * the superclass, and the rebind cycle afterwards only resets the dirty flag. No variable is
 * accepted and no view is written here, so the icons show only what the layout or the holder of
 * the binding gives them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.appdata.dto.response.daily.ProfileWeeklySummaryCard;

/**
 * Binding of the layout_profile_weekly_summary_card layout, over the fields and setters of
 * WeeklySummaryCardBinding. The layout's variables are stored for the code that reads them; its
 * views are found by id.
 */
public class WeeklySummaryCardBinding2 extends WeeklySummaryCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The primary icon takes slot 1 and the secondary icon slot 2, matching the two ImageView
        // casts in the private constructor. With the root at slot 0, the array needs three slots.
        sViewsWithIds.put(com.miretra.android.R.id.primary_icon, 1);
        sViewsWithIds.put(com.miretra.android.R.id.secondary_icon, 2);
    }

    private long mDirtyFlags = -1L;

    public WeeklySummaryCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WeeklySummaryCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the bit and schedules a pass, so the binding reports pending work until the first
        // frame's pass clears it.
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
        // Returns false for every id, so a variable given by id is neither stored nor bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only clears the flag, which ends the pending state that invalidateAll
            // started.
            mDirtyFlags = 0;
        }
    }
}
