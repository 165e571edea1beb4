/*
 * Binds a layout that has a start button, a frame container and an included common_toolbar layout.
 * The superclass holds the included layout's own binding as buttonImage. This binding forwards
 * invalidation, pending-binding checks, the lifecycle owner and execution to the included binding,
 * so both refresh together. It declares no variables of its own and observes only the included
 * binding, as local field 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public class StartButtonBinding extends ButtonFrameBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included common_toolbar layout sits under the view in slot 0 and is mapped as a
        // binding object into slot 1, out of four slots.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(
            0
            , new String[] {"common_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The container and the button have no expressions, so they are found by id and placed in
        // slots 2 and 3.
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.btn_start, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public StartButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StartButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // A local field count of 1 reserves local id 0 for the included binding, which is the id
        // that onFieldChange checks.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[3], (android.widget.FrameLayout) bindings[2], (app.dialog.binding.BaseButtonImageBinding) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as contained, so its rebind requests go through this
        // binding.
        setContainedBinding(buttonImage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here, even when this
        // binding's own flags are clear.
        if (buttonImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full rebind here also refreshes the
        // toolbar.
        buttonImage.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, and no other local field is observed.
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((app.dialog.binding.BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.dialog.binding.BaseButtonImageBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding.
        this.buttonImage.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, this binding runs any pending bindings of the included
        // toolbar, because it has nothing of its own to bind.
        ViewDataBinding.executeBindingsOn(this.buttonImage);
    }
}
