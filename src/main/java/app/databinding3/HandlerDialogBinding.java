/*
 * Binds a dialog layout that declares no variables. The constructor maps five views by id and
 * hands them to CoordinatorBinding, where the dialog's code can reach them. It then tags the root
 * with this binding and requests one pass. setVariable rejects every id, and a pass only clears
 * the flags, so the dialog's texts and icon come from whatever code sets them on those views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_dm_declined layout, over the fields and setters of CoordinatorBinding. The
 * layout's variables are stored for the code that reads them; its views are found by id.
 */
public class HandlerDialogBinding extends CoordinatorBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five ids plus the root make the six slots passed to mapBindings. Slot numbers must match
        // the casts in the private constructor.
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.content, 2);
        sViewsWithIds.put(com.miretra.android.R.id.icon, 3);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.message_text, 5);
    }

    /**
     * Only ever 0x1 or 0 after construction, because no variable sets any other bit.
     */
    private long mDirtyFlags = -1L;

    public HandlerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HandlerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every mapped view becomes a field of CoordinatorBinding. This class adds no view fields
        // of its own.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The single pass this schedules changes no view. It only clears the flags so
        // hasPendingBindings turns false.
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
        // No variable exists in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no variables, there is never a field to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does here.
            mDirtyFlags = 0;
        }
    }
}
