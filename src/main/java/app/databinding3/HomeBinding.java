/*
 * Binds a list screen whose root includes a common toolbar layout. The constructor hands the root
 * layout, the list and the toolbar's binding to ContentListBinding and registers the toolbar as a
 * contained binding. Only title is a live variable: setting it marks the single dirty bit and
 * schedules a rebind. executeBindings then colours rootLayout from title and runs the toolbar's
 * pending bindings. Invalidating or checking this binding also invalidates or checks the toolbar
 * binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.binding.BaseButtonImageBinding;

/**
 * Binding of the weekly_summary_detail_fragment layout, over the fields and setters of
 * ContentListBinding; its views are found by id.
 */
public class HomeBinding extends ContentListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) includes common_toolbar, and that layout's binding lands in slot 3,
        // which is why mapBindings asks for 4 slots.
        sIncludes.setIncludes(0,
                new String[]{"common_toolbar"},
                new int[]{3},
                new int[]{com.miretra.android.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.list, 2);
    }

    private long mDirtyFlags = -1L;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (BaseButtonImageBinding) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Makes the toolbar binding report its rebind requests to this binding, so its changes run
        // through this binding's executeBindings.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar counts as pending here, even when this
        // binding's own flag is clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 41 is the only variable routed here; any other id returns false, telling the caller
        // it was not handled.
        if (41 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Stored without touching the dirty flag, so this call alone schedules no rebind.
        this.subtitle = subtitle;
    }

    @Override
    public void setEmptyText(@Nullable String emptyText) {
        this.emptyText = emptyText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The week's background colour (the summary hands it in as title). The top and bottom
        // pictures (emptyText, subtitle) have no view in this layout.
        if (dirtyFlags != 0) {
            app.binding.AppBindingKt.setBgColor(rootLayout, title);
        }
        // Runs whether or not this binding's flag was set, so toolbar changes still reach the
        // toolbar's views.
        executeBindingsOn(toolbarBinding);
    }
}
