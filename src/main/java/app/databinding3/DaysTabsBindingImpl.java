/*
 * Binding for a tabbed pager screen that maps views and binds no data. mapBindings fills seven
 * slots: the root by tag in slot 0 and six views by id through viewsWithIds. The constructor casts
 * each slot to the widget it expects. With no variables and no observed fields, a rebind pass only
 * clears the single dirty bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miretra.android.R;

public class DaysTabsBindingImpl extends TabbedPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * invalidateAll sets this to 1 and executeBindings only resets it, so hasPendingBindings is
     * true only until the first pass.
     */
    private long dirtyFlags = -1L;

    public DaysTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private DaysTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[6], (TabLayout) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (ViewPager) bindings[5]);
        // Only the root is located by a binding tag; the other views are found by id.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout has no variables; every id is reported as set.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Each id maps to the slot the constructor casts: toolbar 1 as ConstraintLayout,
        // toolbar_icon 2 as ImageView, toolbar_title 3 as TextView, tab_layout_days 4 as
        // TabLayout, view_pager_days 5 as ViewPager, rl_start_conversation 6 as TextView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar,
                1);
        viewsWithIds.put(R.id.toolbar_icon,
                2);
        viewsWithIds.put(R.id.toolbar_title,
                3);
        viewsWithIds.put(R.id.tab_layout_days,
                4);
        viewsWithIds.put(R.id.view_pager_days,
                5);
        viewsWithIds.put(R.id.rl_start_conversation,
                6);
    }
}
