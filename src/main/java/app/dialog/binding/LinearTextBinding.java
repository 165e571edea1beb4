/*
 * Holds five text views under a LinearLayout root for a TextRowsBinding base, with no binding
 * variables or observed fields. The constructor maps the views by id, clears the root's binding
 * tag and requests a pass. That pass's executeBindings only resets the dirty flag, so callers set
 * the text on the views.
 */
package app.dialog.binding;

import android.view.View;

import com.miretra.android.lwcommonui.IdRes;

public class LinearTextBinding extends TextRowsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(IdRes.titleText, 1);
        viewIds.put(IdRes.firstText, 2);
        viewIds.put(IdRes.secondText, 3);
        viewIds.put(IdRes.thirdText, 4);
        viewIds.put(IdRes.fourthText, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public LinearTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private LinearTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed up in the order of the firstText, secondText, thirdText and fourthText
        // ids (slots 2 to 5), with the titleText id (slot 1) last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here as a LinearLayout; the cast fails if the layout root is of another
        // type.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
