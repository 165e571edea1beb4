/*
 * Connects a popup layout with six view slots and no variables or observed fields. Its only
 * binding work, done when the single invalidate bit is set, is to call a hex background-color
 * helper with null for the popup frame and for the message text.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.CommonViewUtils;

public class PromoBannerBinding extends JsInterventionPopupBinding {

    /**
     * There are no included layouts, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id. Slots 0 to 2 are the bound views whose tags the
        // constructor clears.
        sViewsWithIds.put(com.miretra.android.R.id.img_close, 3);
        sViewsWithIds.put(com.miretra.android.R.id.txt_description, 4);
        sViewsWithIds.put(com.miretra.android.R.id.btn_cta, 5);
    }

    private long mDirtyFlags = -1L;

    public PromoBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.popupFrame.setTag(null);
        this.contentLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. It is set here and by the initial all-ones mask.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a re-invalidate during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // Runs only after an invalidate, so the helper calls happen once per invalidateAll and not
        // on every frame.
        if ((dirtyFlags & 0x1L) != 0) {
            CommonViewUtils.setBackgroundColorHex(this.popupFrame, null);
            CommonViewUtils.setBackgroundColorHex(this.messageText, null);
        }
    }
}
