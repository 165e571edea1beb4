/*
 * Captures the six id'd views of club_welcome_for_not_joined_view and passes them to the
 * ClubWelcomeCoachMarkBinding3 base, which also holds a model field. For id 98, setVariable stores
 * a ClubWelcomeCoachMarkModel in that field but neither sets a dirty bit nor requests a rebind.
 * executeBindings only resets the flags, so nothing here writes the model into the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the club_welcome_for_not_joined_view layout, over the fields and setters of
 * ClubWelcomeCoachMarkBinding3. The layout's variables are stored for the code that reads them; its
 * views are found by id.
 */
public class ClubWelcomeCoachMarkBinding4 extends ClubWelcomeCoachMarkBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.root_layout, 2);
        sViewsWithIds.put(com.miretra.android.R.id.image, 3);
        sViewsWithIds.put(com.miretra.android.R.id.actions, 4);
        sViewsWithIds.put(com.miretra.android.R.id.primary_button, 5);
        sViewsWithIds.put(com.miretra.android.R.id.secondary_button, 6);
    }

    private long mDirtyFlags = -1L;

    public ClubWelcomeCoachMarkBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ClubWelcomeCoachMarkBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require primary_button and secondary_button to be TextViews or subclasses such
        // as Button; any other view type at those ids makes construction throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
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
            // The cast accepts null; any other type for id 98 throws ClassCastException.
            this.model = (com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags without touching any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
