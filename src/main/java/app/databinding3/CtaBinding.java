/*
 * Binds a call-to-action model to an icon and a title inside a LinearLayout. setCta stores the
 * model, marks it dirty and asks for a rebind. executeBindings later takes the dirty bits, reads
 * the thumbnail and label from the model, and hands them to the image and text adapters.
 * mDirtyFlags, guarded by synchronized(this), is the state the setter and the binding pass share.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CtaBinding extends AmbassadorPopUpCtaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new cta and 0x2 a full rebind. The starting -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public CtaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. The private constructor casts slot 0 to the
        // LinearLayout, slot 1 to the ImageView and slot 2 to the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag is cleared once mapBindings has used it to find the view. setRootTag then lets
        // the binding be looked up from the root view, and invalidateAll queues the first full
        // bind.
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 belongs to this layout; any other id returns false so the caller can tell the
        // variable was not set.
        if (26 == variableId) {
            setCta((com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCta(@Nullable com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta Cta) {
        this.cta = Cta;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were passed to the parent, so nothing is registered and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setter that runs during the pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta cta = this.cta;
        java.lang.String ctaLabel = null;
        java.lang.String ctaThumbnail = null;

        // Mask 0x3 covers a new cta or a full rebind. With a null cta, label and thumbnail stay
        // null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cta != null) {
                    // read cta.thumbnail
                    ctaThumbnail = cta.getThumbnail();
                    // read cta.label
                    ctaLabel = cta.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.ImageBinding.setImageOrHide(this.iconImage, ctaThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ctaLabel);
        }
    }
}
