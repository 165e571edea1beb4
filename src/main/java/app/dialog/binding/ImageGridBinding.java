/*
 * Binds a grid dialog of four images and four texts whose content callers set directly on the
 * views. The constructor maps the nine slots, clears the binding tags on ivCross and the root, and
 * requests a pass. The only work in executeBindings is the expandTouchArea call on ivCross, which
 * runs when flag 0x1 is set.
 */
package app.dialog.binding;

import android.view.View;

import com.miretra.android.lwcommonui.IdRes;

public class ImageGridBinding extends BaseImageGridBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 2 to 8, and slot 0 is the root. Slot 1 (ivCross) has no id entry, so it is
     * found by tag and its tag is cleared below. The array size is 9.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(IdRes.gridTitleText, 2);
        viewIds.put(IdRes.gridFirstImage, 3);
        viewIds.put(IdRes.gridFirstText, 4);
        viewIds.put(IdRes.gridSecondImage, 5);
        viewIds.put(IdRes.gridThirdImage, 6);
        viewIds.put(IdRes.gridSecondText, 7);
        viewIds.put(IdRes.gridThirdText, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    /**
     * ivQrCode comes from slot 3 (gridFirstImage), firstText from slot 4 (gridFirstText),
     * tvShareQr from slot 7 (gridSecondText) and tvSaveQr from slot 8 (gridThirdText).
     */
    private ImageGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivShareQr comes from slot 5 (gridSecondImage), ivSaveQr from slot 6 (gridThirdImage)
        // and fourthText from slot 2 (gridTitleText).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Only ivCross and the root were found by tag, so only these two have their tags cleared;
        // the id-mapped views are left alone.
        this.ivCross.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag this class uses; setting it makes the next
                // executeBindings run the touch-area call again.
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
            // No variables exist, so every id returns true and nothing is stored or marked dirty.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // setVariable and onFieldChange never set flags, so this block runs only on the first pass
        // and after an explicit invalidateAll. It passes 12 to expandTouchArea each time.
        if ((dirtyFlags & 0x1L) != 0) {

            com.miretra.android.lwcommonui.TouchAreaKtKt.expandTouchArea(this.ivCross, 12);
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
