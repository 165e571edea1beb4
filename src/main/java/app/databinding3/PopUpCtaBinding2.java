/*
 * Shows one call to action: its thumbnail in an icon view and its label in a text view.
 * setCtaModel stores the model, sets bit 0x1 and requests a rebind. executeBindings then copies
 * and clears the flags under the lock. When the model or invalidate-all bit is set, it pushes both
 * values to the views; a null model sends null to both.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miretra.android.lwcore.model.AmbassadorModel;

/**
 * Binds a pop-up call-to-action model to its icon and label. bindings[0] is the root layout, which
 * is passed up as linCta.
 */
public class PopUpCtaBinding2 extends AmbassadorPopUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    // 0x1: ctaModel, 0x2: invalidate all
    private long dirtyFlags = -1;
    static {
        includedLayouts = null;
        // There are no includes and no views found by id, so mapBindings finds all three views by
        // their binding tags.
        viewsWithIds = null;
    }


    public PopUpCtaBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }
    private PopUpCtaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 is the icon, slot 0 the root LinearLayout and slot 2 the title. This order must
        // match the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.linCta.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        // Only BR id 26 is accepted. The cast throws ClassCastException for a value that is not a
        // Cta.
        if (26 == variableId) {
            setCtaModel((AmbassadorModel.PopUp.Cta) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCtaModel(@Nullable AmbassadorModel.PopUp.Cta CtaModel) {
        // Storing before setting the bit means the scheduled pass reads this model.
        this.mCtaModel = CtaModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a concurrent setCtaModel is not lost: its bit
        // lands in the cleared field and queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textURL = null;
        java.lang.String textLabel = null;
        com.miretra.android.lwcore.model.AmbassadorModel.PopUp.Cta CTAModel = mCtaModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (CTAModel != null) {
                    // read CTAModel.thumbnail
                    textURL = CTAModel.getThumbnail();
                    // read CTAModel.label
                    textLabel = CTAModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls use the same snapshot of the model, so the icon and the label always come
            // from one Cta.
            app.binding.ImageBinding.setImageOrHide(this.iconView, textURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textLabel);
        }
    }
}
