package app.dialog.binding;

import android.view.View;

import com.miretra.android.lwcommonui.IdRes;

/**
 * The root is passed to the superclass, so this constructor only clears tags.
 */
public class ButtonImageBinding extends BaseButtonImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slots are toolbar_icon 1, toolbar_title 2, toolbar_button 3 and toolbar_action 4. With the root at 0,
        // the array size is 5.
        viewIds.put(com.miretra.android.R.id.toolbar_icon, 1);
        viewIds.put(com.miretra.android.R.id.toolbar_title, 2);
        viewIds.put(com.miretra.android.R.id.toolbar_button, 3);
        viewIds.put(com.miretra.android.R.id.toolbar_action, 4);
    }

    public ButtonImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ButtonImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // toolbar_action (slot 4) fills firstImage and toolbar_icon (slot 1) fills secondImage.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout was already assigned by the superclass constructor before this line runs.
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
