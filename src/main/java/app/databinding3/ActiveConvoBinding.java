/*
 * Binds a layout whose root RelativeLayout holds an included toolbar, a SwipeRefreshLayout and a
 * RecyclerView, and keeps the toolbar's own binding in step with this one. The constructor locates
 * the views, registers the toolbar as a contained binding and calls invalidateAll, which marks
 * this binding dirty, invalidates the toolbar and requests a rebind. executeBindings then clears
 * the flags and runs the toolbar's pending bindings, because this binding has no variables of its
 * own to bind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.binding.BaseButtonImageBinding;

public class ActiveConvoBinding extends RefreshListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: 0 is the root, 1 is the toolbar included at root index 0 from the
        // common_toolbar layout, and 2 and 3 are the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"common_toolbar"}
            , new int[] {1}
            , new int[] {com.miretra.android.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.swipe_layout, 2);
        sViewsWithIds.put(com.miretra.android.R.id.rvActiveConvo, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Local field 0 is the included toolbar binding, so any change reported on it goes to
     * onChangeToolbar; every other local field is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldUpdatedValue, int _fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((BaseButtonImageBinding) _localFieldUpdatedValue), _fieldId);
        }
        return false;
    }

    // common_toolbar
    private boolean onChangeToolbar(BaseButtonImageBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the toolbar binding changed as a whole, so bit 0x1 is set and true
            // tells the caller a rebind is needed.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirtyFlags
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public ActiveConvoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array by binding index, and the private constructor casts
        // each slot to the view type it passes up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActiveConvoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1

                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (BaseButtonImageBinding) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar as contained lets this binding drive it, which executeBindings
        // and hasPendingBindings below rely on.
        setContainedBinding(toolbar);

        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so its observation follows this binding's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work here is flushing the
            // toolbar's bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if this binding has any dirty bit or if the toolbar still has
            // work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
