/*
 * Binds a delete-option row: a ConstraintLayout root with one label TextView that shows the
 * option's content. setOption stores the option, sets bit 0x1, notifies property 98 and schedules
 * a rebind. executeBindings snapshots and clears the dirty bits under the lock, then reads the
 * content only when bit 0x1 or the full-invalidate bit 0x4 is set. A second variable (id 119) is
 * kept in the inherited confirmed field.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DeleteOptionBinding2 extends DeleteOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts imageResource = null;
    @Nullable
    private static final android.util.SparseIntArray textIds = null;
    private long dirtyFlags = -1L;

    public DeleteOptionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no includes and no id table, because both views are tagged in the layout and
        // land in slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, imageResource, textIds));
    }

    private DeleteOptionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find the views. setRootTag then marks
        // the root with this binding.
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The 0x5 mask in executeBindings includes 0x4, so the first pass after construction
            // always sets the label.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 selects the option and 119 the allow-delete flag. Any other id returns false.
        if (98 == variableId) {
            setOption((com.miretra.android.data.model.DeleteOption) variable);
        }
        else if (119 == variableId) {
            setAllowDelete((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAllowDelete(@Nullable java.lang.Boolean Allow_Delete) {
        this.confirmed = Allow_Delete;
    }
    @Override
    public void setOption(@Nullable com.miretra.android.data.model.DeleteOption Option) {
        this.deleteOption = Option;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 98 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String optionContent = null;
        com.miretra.android.data.model.DeleteOption option = this.deleteOption;

        // 0x5 covers the option bit (0x1) and full invalidate (0x4). For example, setOption on an
        // already-bound row leaves flags at 0x1, and 0x1 & 0x5 = 1, so the label is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null option leaves optionContent null, so the label is given null text.
                if (option != null) {
                    // read option.content
                    optionContent = option.getContent();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, optionContent);
        }
    }
}
