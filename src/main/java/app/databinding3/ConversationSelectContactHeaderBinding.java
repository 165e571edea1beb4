/*
 * Binds a layout whose root LinearLayout holds one included toolbar layout, exposed through the
 * inherited content field as a child binding. The constructor maps the view tree, casts the
 * included binding out of slot 1 and registers it as contained, so invalidation, pending-binding
 * checks, the lifecycle owner and rebinding all reach it. The model variable (id 98) goes into the
 * inherited header field. executeBindings clears this class's flags and then runs the child's
 * pending bindings, so the toolbar's own bindings do the view work.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ConversationSelectContactHeaderBinding extends ContactHeaderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts imageResource;
    @Nullable
    private static final android.util.SparseIntArray viewIds;

    static {
        // Two binding slots. Slot 0 is the root that hosts the include, and the common_toolbar
        // layout's binding is placed in slot 1.
        imageResource = new ViewDataBinding.IncludedLayouts(2);
        imageResource.setIncludes(0,
                new String[]{"common_toolbar"},
                new int[]{1},
                new int[]{com.miretra.android.R.layout.common_toolbar});
        // No untagged views need to be found by id, so there is no id table.
        viewIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long dirtyFlags = -1L;

    public ConversationSelectContactHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-element array that the private constructor then casts by slot
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, imageResource, viewIds));
    }

    private ConversationSelectContactHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed-field slot, which onFieldChange handles as
        // local id 0.
        super(bindingComponent, root, 1
                , (app.dialog.binding.BaseButtonImageBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one, so its rebinding follows this
        // one.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit. Any nonzero value makes hasPendingBindings return
            // true until executeBindings resets it.
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well lets a full refresh reach the toolbar's views.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 98 is the generated id of the model variable. Any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (98 == variableId) {
            setModel((com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.miretra.android.flow.conversations.model.ConversationSelectContactHeaderModel Model) {
        this.header = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets observers inside the included layout follow the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((app.dialog.binding.BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(app.dialog.binding.BaseButtonImageBinding Toolbar, int fieldId) {
        // fieldId 0 stands for a change of the whole object. It sets bit 0x1 and returns true so a
        // rebind is requested, while other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's own flags have been
        // cleared.
        executeBindingsOn(content);
    }
}
