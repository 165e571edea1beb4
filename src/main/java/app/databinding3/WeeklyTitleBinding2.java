/*
 * Binds the text of a weekly title card into a single caption TextView. setCard, or setVariable
 * with id 98, stores the card, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * writes the card's text, or null when there is no card. setText, id 41, only stores its string.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.daily.WeeklyTitleCard;

public class WeeklyTitleBinding2 extends WeeklyTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirtyFlags
    private long dirtyFlags = -1L;

    public WeeklyTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by binding tag because neither lookup table is set: 0 is the root
        // layout and 1 is the TextView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WeeklyTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.caption.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Writes the field only; unlike setCard, it marks nothing dirty and requests no rebind.
     */
    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 98 and 41 are the same variable ids that the plain text card and profile summary
        // bindings use for their model and label.
        if (98 == variableId) {
            setCard((WeeklyTitleCard) variable);
        } else
            if (41 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCard(@Nullable WeeklyTitleCard card) {
        this.mCard = card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setCard during this bind sets a
        // fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WeeklyTitleCard card = this.mCard;
        java.lang.String cardText = null;
        // The mask 0x5 holds the card bit 0x1 and the invalidate bit 0x4. Example: invalidateAll
        // leaves 0x4, and 0x4 & 0x5 is 0x4, so the caption is rewritten even if no card was ever
        // set, and it then shows null.
        if ((dirtyFlags & 0x5L) != 0) {

                // card.text
                cardText = card == null ? null : card.getText();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.caption, cardText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x4 alone triggers the full bind.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
