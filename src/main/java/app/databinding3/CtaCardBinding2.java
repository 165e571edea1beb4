/*
 * Binds a CtaCard onto a card layout with three text views. setCard stores the model and sets bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the message,
 * the title and the label of the nested Cta and pushes them to the views. The dirty flags are the
 * only state shared between the setters and the binding pass, and each access to them holds the
 * object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.Cta;
import com.miretra.android.appdata.dto.response.CtaCard;

public class CtaCardBinding2 extends CtaCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views listed here are found by id rather than by binding tag, at slots 4 and 5 of
        // the six-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_remind_friends, 4);
        sViewsWithIds.put(R.id.iv_update, 5);
    }

    /**
     * Bit 0x1 means the card changed and bit 0x2 means a full rebind was asked for. The
     * constructor's invalidateAll replaces this all-ones start value with 0x2 before any binding
     * pass.
     */
    private long mDirtyFlags = -1L;

    public CtaCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CtaCardBinding2(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (CardView) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        // Only the views found through binding tags are reset here; the id-only views at slots 4
        // and 5 keep their tags.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setCard((CtaCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable CtaCard Card) {
        this.ctaCard = Card;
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
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // binding pass sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // card
        CtaCard card = this.ctaCard;
        // card.getMessage()
        String cardGetMessage = null;
        // card.getTitle()
        String cardGetTitle = null;
        // cta != null ? cta.getLabel() : null
        String ctaLabel = null;
        // card.getCta()
        Cta cardGetCta = null;

        // Mask 0x3 covers the card bit and the full-rebind bit. For example, after setCard alone
        // the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so all three texts are refreshed. A null
        // card or a null Cta yields null text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read card != null ? card.getMessage() : null
                cardGetMessage = (card != null) ? (card.getMessage()) : (null);
                // read card != null ? card.getTitle() : null
                cardGetTitle = (card != null) ? (card.getTitle()) : (null);
                // read card.getCta()
                cardGetCta = ((card) != null) ? (card.getCta()) : (null);

                // read cta != null ? cta.getLabel() : null
                ctaLabel = (cardGetCta != null) ? (cardGetCta.getLabel()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The message goes to titleText and the title goes to subtitleText.
            TextViewBindingAdapter.setText(this.titleText, cardGetMessage);
            TextViewBindingAdapter.setText(this.subtitleText, cardGetTitle);
            TextViewBindingAdapter.setText(this.actionText, ctaLabel);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
