/*
 * Finds five views of group_coachmark_layout and passes them to the GroupCoachMarkBinding base.
 * Variable id 21 is routed to setCoachMark, which stores the GroupListCoachMark in the base field.
 * Nothing here reads it back, since executeBindings only clears the dirty flags. Any use of the
 * stored coach mark or the views happens in code that reads the exposed fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.data.model.GroupListCoachMark;

/**
 * Binding of the group_coachmark_layout layout, over the fields and setters of
 * GroupCoachMarkBinding. The layout's variables are stored for the code that reads them; its views
 * are found by id.
 */
public class CoachMarkBinding extends GroupCoachMarkBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_text, body_text and hint_text are all TextViews, so their slots 1, 4 and 5 alone
        // decide which superclass parameter each one fills.
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 1);
        sViewsWithIds.put(com.miretra.android.R.id.mark_layout, 2);
        sViewsWithIds.put(com.miretra.android.R.id.button_layout, 3);
        sViewsWithIds.put(com.miretra.android.R.id.body_text, 4);
        sViewsWithIds.put(com.miretra.android.R.id.hint_text, 5);
    }

    private long mDirtyFlags = -1L;

    public CoachMarkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CoachMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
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
        // 21 is the only id handled; any other id returns false.
        if (21 == variableId) {
            setCoachMark((GroupListCoachMark) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCoachMark(@Nullable GroupListCoachMark coachMark) {
        // Storing is all this does: no dirty bit is set and no rebind is requested.
        this.coachMark = coachMark;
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
