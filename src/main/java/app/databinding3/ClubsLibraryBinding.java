/*
 * Collects the fragment_joined_club_details views and hands them to the JoinedClubDetailsBinding
 * base: an app bar, two RecyclerViews, a SwipeRefreshLayout and a text view. Nothing is bound from
 * variables: setVariable rejects every id, onFieldChange reports no change, and executeBindings
 * only clears the dirty flags. The constructor ends with invalidateAll, which sets the single 0x1
 * bit that the next rebind clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of the fragment_joined_club_details layout, over the fields and setters of
 * JoinedClubDetailsBinding. The layout's variables are stored for the code that reads them; its
 * views are found by id.
 */
public class ClubsLibraryBinding extends JoinedClubDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.app_bar, 1);
        // first_list and second_list are both RecyclerViews, so only their slots 2 and 3 decide
        // which superclass parameter each one fills.
        sViewsWithIds.put(com.miretra.android.R.id.first_list, 2);
        sViewsWithIds.put(com.miretra.android.R.id.second_list, 3);
        sViewsWithIds.put(com.miretra.android.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.miretra.android.R.id.empty_text, 5);
    }

    private long mDirtyFlags = -1L;

    public ClubsLibraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClubsLibraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[4]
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
