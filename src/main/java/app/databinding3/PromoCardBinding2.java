/*
 * Binds the image URL of a promo card into an image view and maps a divider by id. setPromoCard
 * stores the card, marks it dirty, notifies and requests a rebind; executeBindings() then takes
 * the bits and loads the image.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a promo card's image. The card is not observed, so only setPromoCard marks it dirty (bit
 * 0x1); invalidateAll() sets full refresh 0x2.
 */
public class PromoCardBinding2 extends PromoCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by its id view_divider_line and placed in slot 2, and unlike the
        // two tagged views it gets no setTag(null) below.
        sViewsWithIds.put(com.miretra.android.R.id.view_divider_line, 2);
    }

    public PromoCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the empty switch in onFieldChange: no slot is ever registered.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.view.View) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of dirtyFlags with 0x2 before the first pass.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setPromoCard((com.miretra.android.appdata.dto.response.daily.PromoCardModel) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromoCard(com.miretra.android.appdata.dto.response.daily.PromoCardModel PromoCard) {
        this.promoCard = PromoCard;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.miretra.android.appdata.dto.response.daily.PromoCardModel promoCard = this.promoCard;
        java.lang.String promoCardImageURL = null;

        // 0x3 covers the card bit and full refresh. A null card leaves the URL null and still
        // passes it to setImageWithErrorLog, so that helper decides what a missing image shows.
        if ((dirtyFlags & 0x3L) != 0) {
            if (promoCard != null) {
                promoCardImageURL = promoCard.getImageURL();
            }
                app.binding.ImageBinding.setImageWithErrorLog(imageView, promoCardImageURL);
        }
    }
    // bit set of bindings still to be evaluated; all bits set until the first pass
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
