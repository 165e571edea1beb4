/*
 * Binds a pager screen whose layout includes the same content layout twice, as toolbarStart and
 * toolbarEnd. It has no variables. Its own work is a fixed view setup on a full rebind, while
 * invalidation, pending checks, the lifecycle owner and binding execution are passed on to both
 * includes. Change events from the includes set their own dirty bits, which keep
 * hasPendingBindings true until the next executeBindings clears them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.CommonViewUtils;

import app.binding.AppBindingKt;

public class DailyPagerBinding extends TabbedPagerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has ten slots. The view in slot 3, container, holds the two includes in slots
        // 4 and 5, and slots 6 to 9 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3
            , new String[]{"stub_daily_content", "stub_daily_content"}
            , new int[]{4, 5}
            , new int[]{com.miretra.android.R.layout.stub_daily_content, com.miretra.android.R.layout.stub_daily_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.app_bar_layout, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tv_title, 7);
        sViewsWithIds.put(com.miretra.android.R.id.tab_layout_days, 8);
        sViewsWithIds.put(com.miretra.android.R.id.view_pager_days, 9);
    }

    // Bits 0x1 and 0x2: included bindings changed; 0x4: full rebind requested.
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DailyPagerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DailyPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 watched local fields: toolbarStart is field 0, toolbarEnd is field 1.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (FourDividersBinding) bindings[4]
            , (FourDividersBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.coordinator.setTag(null);
        this.logo.setTag(null);
        setContainedBinding(this.toolbarStart);
        setContainedBinding(this.toolbarEnd);
        // mboundView0 is slot 1, not the root. The root CoordinatorLayout is slot 0 and is stored
        // as coordinator.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks a full rebind. The included bindings are invalidated
                // separately below.
                mDirtyFlags = 0x4L;
        }
        toolbarStart.invalidateAll();
        toolbarEnd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarStart.hasPendingBindings()) {
            return true;
        }
        if (toolbarEnd.hasPendingBindings()) {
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
        // Local field 0 goes to onChangeDayContent, which sets bit 0x1, and field 1 goes to
        // onChangeDaysPager, which sets bit 0x2. Both count only field id 0 as a change.
        switch (localFieldId) {
            case 0 :
                return onChangeDayContent((FourDividersBinding) object, fieldId);
            case 1 :
                return onChangeDaysPager((FourDividersBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDaysPager(FourDividersBinding DaysPager, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDayContent(FourDividersBinding DayContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarStart.setLifecycleOwner(lifecycleOwner);
        toolbarEnd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

            // Runs only on a full rebind: logo gets a uniform padding of 13, and mboundView0 gets
            // a null hex background color. Later passes leave both untouched.
            if ((dirtyFlags & 0x4L) != 0) {
                AppBindingKt.setUniformPadding(this.logo, 13);
                CommonViewUtils.setBackgroundColorHex(this.mboundView0, null);
            }
        // The include bindings run on every pass, after this binding's own work.
        ViewDataBinding.executeBindingsOn(toolbarStart);
        ViewDataBinding.executeBindingsOn(toolbarEnd);
    }
}
