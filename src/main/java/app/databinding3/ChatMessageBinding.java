/*
 * Binds the group_feed_name_time layout's four text views, found by id, and accepts two variables,
 * a label and a count, which it stores in the parent's fields. Neither value is written to a view
 * here, and setting them does not mark the binding dirty, so only code reading those fields sees
 * them.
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
 * Binding of the group_feed_name_time layout, over the fields and setters of StatsTextBinding. The
 * layout's variables are stored for the code that reads them; its views are found by id.
 */
public class ChatMessageBinding extends StatsTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.first_text, 1);
        sViewsWithIds.put(com.miretra.android.R.id.second_text, 2);
        sViewsWithIds.put(com.miretra.android.R.id.third_text, 3);
        sViewsWithIds.put(com.miretra.android.R.id.fourth_text, 4);
    }

    private long mDirtyFlags = -1L;

    public ChatMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root at slot 0, plus the first to fourth text views at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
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
        // Id 41 carries the label; a value that is not a String fails the cast with
        // ClassCastException.
        if (41 == variableId) {
            this.label = (String) variable;
            return true;
        }
        // Id 95 carries the count as a boxed Long; null is stored as is, while an Integer would
        // fail the cast.
        if (95 == variableId) {
            this.count = (Long) variable;
            return true;
        }
        // False tells the caller this layout has no variable with that id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags change, since no view depends on label or count.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
