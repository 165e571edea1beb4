/*
 * Binds a filtered user-list screen built from two included layouts, a toolbar and a country
 * filter, plus plain views found by id. The only values this binding writes itself go into the
 * StateBaseBinding child during a full invalidation: selected set to true, a label string and an
 * end icon drawable. Lifecycle, pending-check and invalidate calls are forwarded to both child
 * bindings. The children do their own work when executeBindingsOn runs them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.R;
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget;

public class FilterBinding2 extends DorbeDorListFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 receive the two included bindings, and 3 to 8 are the
        // views in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);

        // included layouts
        sIncludes.setIncludes(0, new String[]{"app_toolbar", "layout_country_filter"},
                new int[]{1, 2},
                new int[]{R.layout.app_toolbar, R.layout.layout_country_filter});
        sViewsWithIds = new SparseIntArray();
        // view ids
        sViewsWithIds.put(com.miretra.android.R.id.filter_post_widget, 3);
        sViewsWithIds.put(com.miretra.android.R.id.location_dropdown_click_catcher, 4);
        sViewsWithIds.put(com.miretra.android.R.id.rv_user_list, 5);
        sViewsWithIds.put(com.miretra.android.R.id.lin_filter_no_data, 6);
        sViewsWithIds.put(com.miretra.android.R.id.txt_no_results, 7);
        sViewsWithIds.put(com.miretra.android.R.id.txt_reset_filter, 8);
    }
    // status
    private long mDirtyFlags = -1L;

    public FilterBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                // Slot 0 carries the StateBaseBinding child and slot 1 the TripleTextBinding
                // child; other slots are ignored.
                return onChangeCountryFilter((StateBaseBinding) obj, i2);
            case 1:
                return onChangeToolbar((TripleTextBinding) obj, i2);
        }
        return false;
    }

    private boolean onChangeCountryFilter(StateBaseBinding stateBaseBinding, int i) {
        // Only property id 0 counts as a change; other ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeToolbar(TripleTextBinding tripleTextBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when the own flags are zero; either child still pending keeps the answer
        // true.
        return this.emptyState.hasPendingBindings() || this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the bit executeBindings tests before pushing the fixed values into the
            // StateBaseBinding child.
            this.mDirtyFlags = 4L;
        }
        this.emptyState.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is set only by invalidateAll, so these three values are pushed at construction and
        // on full invalidation. They are not pushed when a child reports a change through bit 1 or
        // 2.
        if ((j & 4) != 0) {
            this.emptyState.setSelected(Boolean.TRUE);
            // load text label
            this.emptyState.setLabel(getRoot().getResources().getString(R.string.discover_people));
            // set end icon
            this.emptyState.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_explore_selected));
        }
        // Runs after the setters above, so the child binds the new label and icon in this same
        // pass.
        ViewDataBinding.executeBindingsOn(this.emptyState);
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    private FilterBinding2(DataBindingComponent component, View view, Object[] objArr) {
        // The 2 is the count of observed local fields, the two children. The superclass receives
        // slot 2 as the TripleTextBinding and slot 1 as the StateBaseBinding.
        super(component, view, 2, (ConstraintLayout) objArr[0], (TripleTextBinding) objArr[2], (FilterPostWidget) objArr[3], (LinearLayout) objArr[6], (View) objArr[4], (RecyclerView) objArr[5], (StateBaseBinding) objArr[1], (TextView) objArr[7], (TextView) objArr[8]);
        this.root.setTag(null);
        // Attaching both children routes their rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.emptyState);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every variable id is reported as accepted; nothing is stored.
        return true;
    }
}
