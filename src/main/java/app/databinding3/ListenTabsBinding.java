/*
 * Binds a listen screen with a RelativeLayout root and an inner LinearLayout that holds an
 * included toolbar, a TabLayout, a ViewPager2 and an invite button. The tabs, pager, button and
 * toolbar go to the superclass, and the two layouts stay here. There are no expressions of its
 * own: each pass clears the flags and binds the included toolbar held in baseButton.
 * invalidateAll, setLifecycleOwner and hasPendingBindings forward to that toolbar binding. A
 * whole-object change from the toolbar sets bit 0x1.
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
import app.dialog.binding.BaseButtonImageBinding;

public class ListenTabsBinding extends ListenerContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 1 places the toolbar include inside the LinearLayout in slot 1 rather than under
        // the root, and puts its binding in slot 2.
        sIncludes.setIncludes(1, new String[] {"common_toolbar"},
            new int[] {2}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_listen, 3);
        sViewsWithIds.put(R.id.viewpager_listen, 4);
        sViewsWithIds.put(R.id.btn_invite_friends, 5);
    }

    private final android.widget.RelativeLayout rootLayout;

    private final android.widget.LinearLayout containerLayout;

    private long dirtyFlags = -1;
    public ListenTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 container, 2 toolbar, then tabs, pager and invite button in 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListenTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves observed field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (BaseButtonImageBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Registers the toolbar as a child binding so its changes return as local field 0.
        setContainedBinding(this.baseButton);

        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; 0x1 records toolbar changes, and no view here depends
            // on either.
            dirtyFlags = 0x2L;
        }
        baseButton.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        baseButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here.
        if (baseButton.hasPendingBindings()) {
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
                return onChangeToolbar((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change, sets bit 0x1 and is reported as handled.
     */
    private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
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
        // The toolbar is bound on every pass, even when no local bit was set.
        executeBindingsOn(baseButton);
    }
}
