/*
 * Binds a shareable quote card: it writes a quote DTO's background image, call-to-action, heading,
 * author and quote into the card's views. setShareQuote sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, reads all five strings when a quote or a full
 * invalidation is pending, and applies them together. The root layout and the background image
 * view are private fields here because the superclass does not receive them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.ShareQuoteDto;

import app.binding.ImageBinding;

public class ShareQuoteCardBinding extends ShareQuoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // Only the card view, slot 6, is found by id. The constructor clears the binding tags on
        // the root (slot 0), the background image (slot 2) and the four text views.
        sViewsWithIds.put(com.miretra.android.R.id.card_share_quote, 6);
    }

    @NonNull
    private final RelativeLayout cardLayout;
    @NonNull
    private final ImageView bgImageView;
    /**
     * Bits: 0x1 new quote, 0x2 full invalidation. Mask 0x3 in executeBindings covers both.
     */
    private long dirtyFlags = -1;

    public ShareQuoteCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareQuoteCardBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The card view and four text views go to the superclass in this order. Slots 0 and 2 are
        // kept in this class.
        super(bindingComponent, root, 0, (CardView) bindings[6], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        cardLayout = (RelativeLayout) bindings[0];
        this.cardLayout.setTag(null);

        bgImageView = (ImageView) bindings[2];
        this.bgImageView.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.quoteText.setTag(null);

        this.dateText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        boolean variableSet = true;
        // Only id 98 is accepted. A value that is not a ShareQuoteDto throws at the cast.
        if (98 == variableId) {
            setShareQuote((ShareQuoteDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShareQuote(@Nullable ShareQuoteDto ShareQuote) {
        this.shareQuote = ShareQuote;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String shareQuoteauthor = null;
        String shareQuotebgImage = null;
        String shareQuoteheading = null;
        String shareQuotequote = null;
        String shareQuotecta = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareQuoteDto shareQuote = this.shareQuote;
        // A null DTO leaves all five strings null, and each is still applied below. So every view
        // is updated even when there is no quote.
        if ((dirtyFlags & 0x3L) != 0) {

            if (shareQuote != null) {
                // read shareQuote.author
                shareQuoteauthor = shareQuote.getAuthor();
                // read shareQuote.bgImage
                shareQuotebgImage = shareQuote.getBgImage();
                // read shareQuote.heading
                shareQuoteheading = shareQuote.getHeading();
                // read shareQuote.quote
                shareQuotequote = shareQuote.getQuote();
                // read shareQuote.cta
                shareQuotecta = shareQuote.getCta();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image helper gets the background URL, which may be null. The text mapping is cta
            // to titleText, heading to subtitleText, author to quoteText and quote to dateText.
            ImageBinding.setImageOrHide(this.bgImageView, shareQuotebgImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, shareQuotecta);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, shareQuoteheading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteText, shareQuoteauthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, shareQuotequote);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which alone satisfies mask 0x3 and rebinds all five views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // The constructor declared zero local fields, so nothing observed can change.
        return false;
    }
}
