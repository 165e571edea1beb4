/*
 * Binds a filtered feed screen made of an included country-filter layout, a filter widget, a
 * click-catcher view, a barrier, a swipe-refresh list, and a no-results panel with reset text. All
 * of these go to the superclass. This binding applies no expressions of its own: each pass clears
 * its flags and then binds the included layout held in filterModel. invalidateAll,
 * setLifecycleOwner and hasPendingBindings forward to that included binding, so its state follows
 * this one. A whole-object change reported by the include through local field 0 sets bit 0x1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;

public class FilterBinding extends FilterPostListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root (slot 0) and is bound into slot 1 as the TripleTextBinding
        // handed to the superclass.
        sIncludes.setIncludes(0, new String[] {"layout_country_filter"},
            new int[] {1}, new int[] {R.layout.layout_country_filter});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are plain views found by id, and the constructor casts each slot to a fixed
        // type, for example swipe_layout in slot 5 becomes the SwipeRefreshLayout.
        sViewsWithIds.put(R.id.filter_post_widget, 2);
        sViewsWithIds.put(R.id.location_dropdown_click_catcher, 3);
        sViewsWithIds.put(R.id.filter_barrier, 4);
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.rv_home, 6);
        sViewsWithIds.put(R.id.lin_filter_no_data, 7);
        sViewsWithIds.put(R.id.txt_no_results, 8);
        sViewsWithIds.put(R.id.txt_reset_filter, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;
    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves observed field 0 for the included filter layout.
        super(bindingComponent, root, 1
            , (TripleTextBinding) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the include as a child binding, so its changes return through onFieldChange as
        // local field 0.
        setContainedBinding(this.filterModel);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation and 0x1 an include change; neither one changes a view
            // in this class.
            dirtyFlags = 0x2L;
        }
        filterModel.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so any lifecycle-aware data it binds follows
        // this screen.
        filterModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (filterModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((TripleTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change, sets bit 0x1 and reports the change as handled;
     * any other field id returns false.
     */
    private boolean onChangeFilter(TripleTextBinding Filter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The include is bound on every pass, even when no local bit was set.
        executeBindingsOn(filterModel);
    }
}
