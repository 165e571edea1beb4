/*
 * Wires a CoordinatorLayout screen made of an app bar, two icons, a tab layout, a view pager and
 * two included stub_daily_content layouts, each held as a FourDividersBinding. Those two child
 * bindings are observed as local fields 0 and 1, and a change on either sets its own dirty bit.
 * Passes, pending checks, invalidateAll and lifecycle owner changes are all forwarded to both
 * children. Its own pass only clears the flags and then runs the children's bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.miretra.android.view.CustomTabLayout;

public class ConvoTabsBinding extends ProfileTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all. Both includes sit inside slot 1, the LinearLayout tab container, and
        // take slots 2 and 3; both are inflated from the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"stub_daily_content", "stub_daily_content"}, new int[]{2, 3}, new int[]{com.miretra.android.R.layout.stub_daily_content, com.miretra.android.R.layout.stub_daily_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.app_bar_layout, 4);
        sViewsWithIds.put(com.miretra.android.R.id.iv_hamburger, 5);
        sViewsWithIds.put(com.miretra.android.R.id.iv_create_group, 6);
        sViewsWithIds.put(com.miretra.android.R.id.tab_layout_convo, 7);
        sViewsWithIds.put(com.miretra.android.R.id.view_pager_convo, 8);
    }

    private final CoordinatorLayout mRoot;
    private long mDirtyFlags = -1;

    public ConvoTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ConvoTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two child bindings handled in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (FourDividersBinding) bindings[2]
                , (FourDividersBinding) bindings[3]
                , (LinearLayout) bindings[1]
                , (CustomTabLayout) bindings[7]
                , (ViewPager) bindings[8]
        );
        // Registers the includes as children, so a rebind requested by either one is scheduled
        // through this binding.
        setContainedBinding(this.leftTab);
        setContainedBinding(this.rightTab);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 41 is the only accepted variable.
        if (41 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        // Stores the title without setting a dirty bit or requesting a rebind.
        this.mTitle = title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is leftTab and local field 1 is rightTab; any other local field id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstModel((FourDividersBinding) object, fieldId);
            case 1:
                return onChangeSecondModel((FourDividersBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstModel(FourDividersBinding FirstModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks this binding dirty, using bit 0x1 here and 0x2 for the second
            // model. Returning true lets the framework schedule a rebind; other field ids return
            // false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSecondModel(FourDividersBinding SecondModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftTab.setLifecycleOwner(lifecycleOwner);
        this.rightTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each child's pending changes are evaluated within this same pass, after this binding's
        // own flags are cleared.
        executeBindingsOn(this.leftTab);
        executeBindingsOn(this.rightTab);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while this binding or either child still has dirty flags.
        if (this.leftTab.hasPendingBindings()) {
            return true;
        }
        if (this.rightTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full invalidation, apart from bits 0x1 and 0x2, which record child
            // changes. Both children are then invalidated too.
            mDirtyFlags = 0x8L;
        }
        this.leftTab.invalidateAll();
        this.rightTab.invalidateAll();
        requestRebind();
    }

}
