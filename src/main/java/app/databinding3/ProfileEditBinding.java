/*
 * Binds a profile edit layout that has no variables. Views are found by resource id and handed to
 * the superclass, and nothing is ever written to them from data. executeBindings only clears the
 * dirty flag, so invalidateAll and rebinds finish without touching any view.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProfileEditBinding extends ListContainerBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps four view ids to binding slots 1 to 4; slot 0 is the root, which is why mapBindings
        // is asked for 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.close, 1);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_profile_bg, 2);
        sViewsWithIds.put(com.miretra.android.R.id.dots_indicator, 3);
        sViewsWithIds.put(com.miretra.android.R.id.tv_edit, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1L;

    public ProfileEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read or bound; clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, since nothing here is registered for change events. The
        // slot casts must match the id table: slot 1 is close as an ImageView, 3 is dots_indicator
        // as a LinearLayout, 2 is recycler_profile_bg as a RecyclerView and 4 is tv_edit as a
        // TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear, because the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can arrive, so this always reports false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean isVarSet = true;
        return isVarSet;
    }

}
