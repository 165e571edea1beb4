/*
 * Binds a pop-up call-to-action model to an icon and a label. Setting the model through setCta or
 * setVariable marks dirty bit 0x1, notifies id 26 and schedules a rebind. executeBindings then
 * copies and clears the flags under the object's lock, reads the thumbnail and label, and pushes
 * them to the two views. Bit 0x2 stands for a full refresh. The constructor's invalidateAll leaves
 * that bit pending, so the first pass always writes both views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CtaBindingImpl extends PopUpCtaBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the inflated layout: slot 0 is the
        // LinearLayout, slot 1 the ImageView and slot 2 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 26 is accepted. Any other id returns false, so the caller can tell the
            // variable is not part of this layout.
            if (26 == variableId) {
                setCta((com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCta(com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta Cta) {
        this.cta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -0x1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cctathumbnail = null;
        java.lang.String ctalabel = null;
        com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta cta = this.cta;

        // Mask 0x3 matches either a new model (0x1) or a full refresh (0x2). With a null model
        // both values stay null and are still passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cta != null) {
                    // read cta.thumbnail
                    cctathumbnail = cta.getThumbnail();
                    // read cta.label
                    ctalabel = cta.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.ImageBinding.setImageOrHide(this.iconImage, cctathumbnail);
            TextViewBindingAdapter.setText(this.labelText, ctalabel);
        }
    }
}
