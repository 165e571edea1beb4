/*
 * Binds a GiftConvoDto to a card layout: the DTO's cta fills one text view, its image URL goes to
 * an image view through ImageBinding.setImageOrHide, and its heading fills a second text view.
 * setDto and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and pushes the values to the views. The
 * public constructor maps the layout into a five-slot array and passes it to the private one.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.conversation.GiftConvoDto;

public class GiftConvoBinding2 extends GiftConvoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has no binding expression, so it is found by its view id and put in slot 4 of
        // the array mapBindings fills.
        sViewsWithIds.put(R.id.card_gift_convo, 4);
    }

    private GiftConvoBinding2(
                              DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0, (androidx.cardview.widget.CardView) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[1]
        );
        this.amountText.setTag(null);
        this.iconImage.setTag(null);
        this.messageText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public GiftConvoBinding2(
                             DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. A
     * value of 0 means the views match the current DTO.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full refresh and setDto uses 0x1. executeBindings reacts to either
            // one through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            setDto((GiftConvoDto) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public void setDto(GiftConvoDto dto) {
        this.giftConvo = dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setDto call during the rest of
            // this pass sets fresh bits and schedules another pass, so the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dtoCta = null;
        java.lang.String dtoHeading = null;
        com.miretra.android.appdata.dto.response.conversation.GiftConvoDto dto = giftConvo;
        java.lang.String dtoImageURL = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null DTO all three strings stay null and are still pushed to the views,
                // which blanks both texts and gives setImageOrHide a null URL.
                if (dto != null) {
                    // read dto.cta
                    dtoCta = dto.getCta();
                    // read dto.imageURL
                    dtoImageURL = dto.getImageURL();
                    // read dto.heading
                    dtoHeading = dto.getHeading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, dtoCta);
            app.binding.ImageBinding.setImageOrHide(this.iconImage, dtoImageURL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dtoHeading);
        }
    }
    private  final RelativeLayout mRoot;
}
