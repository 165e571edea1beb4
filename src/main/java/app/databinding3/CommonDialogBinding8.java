/*
 * Exposes the two text views of dialog_location_bottom_sheet as public final fields. Both are
 * assigned once in the constructor from the bindings array that mapBindings fills by id. The class
 * extends ViewDataBinding directly, accepts no variables, and its executeBindings only clears the
 * dirty flags. Any text or click handling on the two views is therefore set by the code holding
 * this binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_location_bottom_sheet layout. The layout's variables are stored for the
 * code that reads them; its views are found by id.
 */
public class CommonDialogBinding8 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.tv_add_manually, 1);
        sViewsWithIds.put(com.miretra.android.R.id.tv_exit, 2);
    }

    // The two options of which LocateMeBottomSheetDialog shows one (remote config decides).
    @NonNull
    public final TextView tvAddManually;
    @NonNull
    public final TextView tvExit;

    private long mDirtyFlags = -1L;

    public CommonDialogBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, tv_add_manually at 1 and tv_exit at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommonDialogBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Assigned before setRootTag and invalidateAll, so both fields are set by the time any
        // rebind runs.
        this.tvAddManually = (TextView) bindings[1];
        this.tvExit = (TextView) bindings[2];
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
        // No variable is bound; every id returns false.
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
