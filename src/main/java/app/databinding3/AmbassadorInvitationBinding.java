/*
 * Connects the dialog_ambassador_invitation layout to the six views its parent binding exposes.
 * The constructor maps the view tree into a seven-slot array, hands slots 1 to 6 to the parent,
 * then marks the binding dirty. No variable is accepted and executeBindings writes nothing to the
 * views, so a rebind only clears the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.R;

/**
 * Binding of the dialog_ambassador_invitation layout, over the fields and setters of
 * DialogAmbassadorInvitationBinding. The layout's variables are stored for the code that reads
 * them; its views are found by id.
 */
public class AmbassadorInvitationBinding extends DialogAmbassadorInvitationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // left for the root, so the largest slot, 6, sets the array size of 7 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.left_icon, 2);
        sViewsWithIds.put(com.miretra.android.R.id.right_icon, 3);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.body_text, 5);
        sViewsWithIds.put(com.miretra.android.R.id.action_text, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 0x1, which
     * stays until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public AmbassadorInvitationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AmbassadorInvitationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found again from that view, then queues the
        // first rebind through invalidateAll.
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
        // No variable id is recognised, so every call reports false.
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
