/*
 * Binds a tab screen that embeds the toolbar layout as an included binding and holds no variables
 * of its own. Its only direct work happens on an invalidate-all pass, where it passes null as the
 * tab layout's background color. On every pass it then executes the toolbar's pending bindings.
 * The lifecycle owner, pending checks and invalidateAll() are all forwarded to the toolbar.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.binding.BaseButtonImageBinding;
import com.google.android.material.tabs.TabLayout;
import com.miretra.android.R;
import com.miretra.android.lwcommonui.CommonViewUtils;

@SuppressWarnings("unchecked")
public class ClubTabsBinding extends AmbassadorContainerBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    
    // 0x1: toolbar include changed, 0x2: invalidate all
    private long dirtyFlags = -1L;
    
    private final LinearLayout rootLayout;
    
    
    static {
        // There are four slots: the root at 0, the tab layout at 1, the toolbar include at 2 under
        // the root, and the view pager at 3, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"common_toolbar"},
                new int[]{2},
                new int[]{R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    
    
    public ClubTabsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    
    
    private ClubTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one local observable field, the toolbar include, which onFieldChange
        // handles as localFieldId 0.
        super(bindingComponent, view, 1
                , (TabLayout) bindings[1]
                , (BaseButtonImageBinding) bindings[2]
                , (ViewPager2) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Makes this binding the toolbar binding's container, so toolbar rebind requests go
        // through this binding.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(view);
        // The first pass runs with the invalidate-all bit set, so the background call is made
        // right after inflation.
        this.invalidateAll();
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 sets the invalidate-all bit and drops any pending toolbar bit 0x1, which
            // a full pass covers anyway.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
        // fieldId 0 marks the toolbar dirty, and the resulting pass skips the background call and
        // only runs the toolbar's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Every variable id is reported as handled, although nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        // The background call runs only on an invalidate-all pass: the first bind and each invalidateAll(). It
        // never runs for a toolbar change.
        if ((dirtyFlags & 0x2L) != 0) {
            
            CommonViewUtils.setBackgroundColorHex(this.tabLayout, null);
        }
        // Runs on every pass, so toolbar changes are applied through this binding.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    
}
