/*
 * Binds an email-entry layout that has no data variables. Its views are found through the static
 * id table and handed to the parent binding, and executeBindings only clears the dirty flag. The
 * root ConstraintLayout fills slot 0 and the seven id-mapped views fill slots 1 to 7.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class EmailSubmitBinding extends SearchFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts imageResource = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Each entry maps a view id to a slot in the bindings array. mapBindings stores the view
        // with that id at that slot, and the constructor casts using the same slot numbers.
        viewIds.put(com.miretra.android.R.id.back_button, 1);
        viewIds.put(com.miretra.android.R.id.iv_coming_soon, 2);
        viewIds.put(com.miretra.android.R.id.text_top, 3);
        viewIds.put(com.miretra.android.R.id.text_bottom, 4);
        viewIds.put(com.miretra.android.R.id.tv_email_title, 5);
        viewIds.put(com.miretra.android.R.id.et_email, 6);
        viewIds.put(com.miretra.android.R.id.btn_submit, 7);
    }
    private long dirtyFlags = -1L;

    public EmailSubmitBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, imageResource, viewIds));
    }

    private EmailSubmitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views in its own order, not slot order. Slot 7 (the
        // submit button) comes second and slot 0 (the root) third.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag in this class and serves as the full-invalidate bit.
            dirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate. Clearing the flag makes hasPendingBindings return
        // false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
