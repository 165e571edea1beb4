/*
 * Binds a screen whose only bound content is an included toolbar layout; the pager, indicator,
 * share text and bottom container are only looked up by id. The binding has no variables of its
 * own. Its work is keeping the included toolbar binding in step: invalidation, the lifecycle
 * owner, pending checks and execution are all forwarded to the toolbar.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.dialog.binding.BaseButtonImageBinding;

import com.miretra.android.R;
import com.miretra.android.view.widgets.CircularPagerIndicator;

public class DaysPagerBinding extends PagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the common_toolbar layout, whose binding is placed at slot 1 of the
        // 7-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"common_toolbar"}, new int[]{1}, new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_days, 2);
        sViewsWithIds.put(R.id.cl_bottom_view, 3);
        sViewsWithIds.put(R.id.pager_indicator, 4);
        sViewsWithIds.put(R.id.tv_share, 5);
        sViewsWithIds.put(R.id.barrier13, 6);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    private long mDirtyFlags;

    public DaysPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, DaysPagerBinding.sIncludes, DaysPagerBinding.sViewsWithIds));
    }

    private DaysPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observed-field slot 0 for the toolbar, handled by onToolbarChanged.
        super(bindingComponent, root, 1, (Barrier)bindings[6], (ConstraintLayout)bindings[3], (CircularPagerIndicator)bindings[4], (BaseButtonImageBinding)bindings[1], (TextView)bindings[5], (ViewPager)bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any lifecycle-aware data in the toolbar layout follows the same owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's own pending work counts too, because this binding is what executes it.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the toolbar as well keeps a full rebind of this screen complete.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onToolbarChanged((BaseButtonImageBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onToolbarChanged(final BaseButtonImageBinding toolbarBinding, final int n) {
        // Only a whole-object change of the toolbar (field 0) marks bit 0x1; other field ids are
        // ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // The layout has no variables; every id is reported as handled without the value being
        // stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // None of this layout's own views has an expression, so clearing the bits is all that
            // is needed before running the toolbar's pending bindings.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
