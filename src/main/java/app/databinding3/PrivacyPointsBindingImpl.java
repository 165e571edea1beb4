/*
 * Ties an inflated privacy bottom sheet to the view fields of SwitchPrivacyBottomSheetBinding.
 * mapBindings fills a ten-slot array with the root at slot 0 and the nine id-tagged views at the
 * slots listed in the static block. The private constructor casts those views to a barrier, a
 * button, three image views and four text views. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under this object's lock; no variable is bound, so a rebind
 * only clears that flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the switch_privacy_bottom_sheet layout, over the fields and setters of
 * SwitchPrivacyBottomSheetBinding. The layout's variables are stored for the code that reads them;
 * its views are found by id.
 */
public class PrivacyPointsBindingImpl extends SwitchPrivacyBottomSheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number here is the array index that the constructor casts, so adding a view means
        // extending this map, the casts and the count of 10 together.
        sViewsWithIds.put(com.miretra.android.R.id.barrier, 1);
        sViewsWithIds.put(com.miretra.android.R.id.confirm_button, 2);
        sViewsWithIds.put(com.miretra.android.R.id.icon_start, 3);
        sViewsWithIds.put(com.miretra.android.R.id.icon_end, 4);
        sViewsWithIds.put(com.miretra.android.R.id.icon_close, 5);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 6);
        sViewsWithIds.put(com.miretra.android.R.id.message_text, 7);
        sViewsWithIds.put(com.miretra.android.R.id.action_text, 8);
        sViewsWithIds.put(com.miretra.android.R.id.footer_text, 9);
    }

    /**
     * Starts nonzero so the binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PrivacyPointsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrivacyPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Barrier) bindings[1]
                , (Button) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings; the flag set above keeps
        // hasPendingBindings true until that pass runs.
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
        // Returns false for every id; there is no variable to store.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count is 0, so a change notice
        // has nothing to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
