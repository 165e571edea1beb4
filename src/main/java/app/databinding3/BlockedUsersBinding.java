/*
 * Binds the fragment_unblock_friends screen: an endless list, an empty-state text, and an included
 * app_toolbar layout held as the stateView child binding. Parent and child are kept in step, since
 * invalidating, checking for pending work and executing bindings each pass down to stateView. On a
 * full rebind the toolbar gets its title and back icon from resources; no variable can be set from
 * outside.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.dialog.binding.StateBaseBinding;
import com.miretra.android.view.widgets.EndlessRecyclerView;

/**
 * Binding of the fragment_unblock_friends layout, over the fields and setters of
 * EndlessListBinding. The layout's variables are stored for the code that reads them; its views are
 * found by id.
 */
public class BlockedUsersBinding extends EndlessListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (index 0) includes app_toolbar, whose binding lands in slot 2 of the array. The
        // id-mapped list and empty text take slots 1 and 3, giving four slots.
        sIncludes.setIncludes(0,
                new String[]{"app_toolbar"},
                new int[]{2},
                new int[]{com.miretra.android.R.layout.app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.endless_list, 1);
        sViewsWithIds.put(com.miretra.android.R.id.empty_text, 3);
    }

    private long mDirtyFlags = -1L;

    public BlockedUsersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BlockedUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EndlessRecyclerView) bindings[1]
                , (StateBaseBinding) bindings[2]
                , (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Makes stateView a child of this binding, so its rebinds run within this binding's
        // passes.
        setContainedBinding(this.stateView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar binding is invalidated too, so a full rebind refreshes the included views as
        // well as this one.
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar binding counts as pending for the whole screen.
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's title and the back icon the fragment listens on, on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            stateView.setLabel(getRoot().getResources().getString(com.miretra.android.R.string.blocked_accounts));
            stateView.setBackgroundIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.miretra.android.R.drawable.toolbar_back_arrow_icon));
        }
        // Runs the toolbar binding's own pass after its label and icon are set above, so they
        // reach its views in the same rebind.
        executeBindingsOn(stateView);
    }
}
