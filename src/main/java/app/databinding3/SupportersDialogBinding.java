/*
 * Builds the supporters bottom-sheet binding. The constructor finds ten views by id and hands them
 * to the superclass fields, and the dirty-flag methods run the usual rebind cycle. No variable is
 * accepted and executeBindings writes nothing, so whatever these views show must be set by code
 * holding the binding through those fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the dialog_emoji_supporters_bottom layout, over the fields and setters of
 * EmojiSupportersDialogBinding. The layout's variables are stored for the code that reads them; its
 * views are found by id.
 */
public class SupportersDialogBinding extends EmojiSupportersDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 index the array built by mapBindings. The eleven-slot size in the public
        // constructor also counts the root at slot 0.
        sViewsWithIds.put(com.miretra.android.R.id.barrier, 1);
        sViewsWithIds.put(com.miretra.android.R.id.topper_one, 2);
        sViewsWithIds.put(com.miretra.android.R.id.group, 3);
        sViewsWithIds.put(com.miretra.android.R.id.icon, 4);
        sViewsWithIds.put(com.miretra.android.R.id.list, 5);
        sViewsWithIds.put(com.miretra.android.R.id.topper_two, 6);
        sViewsWithIds.put(com.miretra.android.R.id.topper_three, 7);
        sViewsWithIds.put(com.miretra.android.R.id.name_text, 8);
        sViewsWithIds.put(com.miretra.android.R.id.topper_users_count, 9);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 10);
    }

    private long mDirtyFlags = -1L;

    public SupportersDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SupportersDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6 and 7 are all cast to ProfileEmojiTopperLayout, so swapping their ids would
        // not fail. It would hand each topper field the wrong view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[1]
                , (com.miretra.android.view.widgets.ProfileEmojiTopperLayout) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.miretra.android.view.widgets.ProfileEmojiTopperLayout) bindings[6]
                , (com.miretra.android.view.widgets.ProfileEmojiTopperLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a pass that only clears the flags, so hasPendingBindings turns false once that
        // pass has run.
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
        // Every id is refused, so nothing set through setVariable reaches this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the pass's only work. Without it, hasPendingBindings would stay
        // true after invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
