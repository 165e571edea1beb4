/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar binding, a RecyclerView and
 * a FrameLayout, all handed to the superclass. The only expression it applies is a null hex
 * background colour on the root, passed through CommonViewUtils on a full invalidation. The
 * toolbar is registered as a contained binding. invalidateAll, setLifecycleOwner,
 * hasPendingBindings and executeBindings each forward to it, so the two bindings stay in step. A
 * whole-object change reported by the toolbar sets dirty bit 0x1.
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
import com.miretra.android.lwcommonui.CommonViewUtils;
import app.dialog.binding.BaseButtonImageBinding;

public class DateListBinding extends FeedContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"common_toolbar"},
            new int[] {1}, new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPreviousWeeks, 2);
        sViewsWithIds.put(R.id.fl_root, 3);
    }

    private long dirtyFlags = -1;
    public DateListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving observed field 0, which onFieldChange maps to
        // the toolbar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (BaseButtonImageBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Links the toolbar to this binding, so the toolbar's own changes come back here as local
        // field 0.
        setContainedBinding(this.headerView);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the
        // toolbar's own expressions.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this binding.
        if (headerView.hasPendingBindings()) {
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
     * Only field id 0, the whole-object change, sets bit 0x1; executeBindings tests only 0x2, so
     * that bit is cleared on the next pass without touching any view.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when the invalidate-all bit 0x2 is set, and passes null as the colour.
            CommonViewUtils.setBackgroundColorHex(this.rootLayout, null);
        }
        // The toolbar is bound after this binding's own views on every pass, whether or not any
        // local bit was set.
        executeBindingsOn(headerView);
    }
}
