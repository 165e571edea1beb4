/*
 * Holds a two-image, three-text layout with no binding variables. The constructor maps the five
 * id-mapped views and the root, clears the root's binding tag and requests a pass. executeBindings
 * only clears the dirty flag, so callers set each view's content directly.
 */
package app.dialog.binding;

import android.view.View;

import com.miretra.android.lwcommonui.IdRes;

public class ImageTextBinding extends BaseImageTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(IdRes.title, 1);
        viewIds.put(IdRes.firstImage, 2);
        viewIds.put(IdRes.firstText, 3);
        viewIds.put(IdRes.secondImage, 4);
        viewIds.put(IdRes.secondText, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings puts each view whose id is in viewIds at that slot and the tagged root at
        // slot 0; a size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ImageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of id order: thirdText gets slot 1 (the IdRes.title view),
        // firstText and secondText get slots 3 and 5, and the images get slots 2 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 0x1 only makes hasPendingBindings report true until the next
                // executeBindings clears it; no view changes.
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
