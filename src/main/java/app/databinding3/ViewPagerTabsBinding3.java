/*
 * Binds a tabbed pager layout with an included toolbar (loadingState), a TabLayout and a
 * ViewPager2, with no bound variables. Bit 0x1 marks a whole-object change reported by the include
 * and bit 0x2 a full invalidation. executeBindings clears both, passes a null color to
 * CommonViewUtils.setBackgroundColorHex on tabs only when 0x2 was set, then flushes the include;
 * invalidateAll, hasPendingBindings and setLifecycleOwner likewise reach the include.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.miretra.android.lwcommonui.CommonViewUtils;

import app.dialog.binding.BaseButtonImageBinding;

public class ViewPagerTabsBinding3 extends FollowContainerFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 contains common_toolbar in slot 2; the viewpager id gives slot 3 and
        // slot 1 is found by tag, for 4 slots.
        INCLUDES.setIncludes(0, new String[]{"common_toolbar"}, new int[]{2}, new int[]{com.miretra.android.R.layout.common_toolbar});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        VIEWS_WITH_IDS.put(com.miretra.android.R.id.viewpager, 3);
    }

    public ViewPagerTabsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ViewPagerTabsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include, matched by case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (TabLayout) bindings[1]
                , (BaseButtonImageBinding) bindings[2]
                , (ViewPager2) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabs.setTag(null);
        // Registered before invalidateAll below, which resets the include.
        setContainedBinding(this.loadingState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // An include change alone (0x1) skips this and only leads to the include flush below.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonViewUtils.setBackgroundColorHex(tabs, null);
        }
        ViewDataBinding.executeBindingsOn(loadingState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with the full-invalidate bit; the include is reset on the
            // next line.
            dirtyFlags = 2;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((BaseButtonImageBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(BaseButtonImageBinding ViewLifecycleOwner, int fieldId) {
        // Only a whole-object change of the include (fieldId 0) marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object object) {
        // Reports success for every id and stores nothing.
        return true;
    }
}
