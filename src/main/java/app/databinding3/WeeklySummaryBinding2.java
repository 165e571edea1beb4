/*
 * Binds a WeeklySummaryCard to a summary card layout. setCard stores the card, marks bit 1 and
 * requests a rebind, while invalidateAll marks bit 4. Whenever either bit is set, executeBindings
 * copies the card's text into the private cardText view. setLabel only stores a string in subtitle
 * and triggers no rebind, and no observable is registered.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.miretra.android.appdata.dto.response.daily.WeeklySummaryCard;

public class WeeklySummaryBinding2 extends WeeklySummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by view id. Slot 0 is the root and slot 1 the card text, both
        // found through binding tags, so six slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.miretra.android.R.id.img_bg, 2);
        sViewsWithIds.put(com.miretra.android.R.id.img1, 3);
        sViewsWithIds.put(com.miretra.android.R.id.img2, 4);
        sViewsWithIds.put(com.miretra.android.R.id.divider, 5);
    }
    /**
     * The root and the text view are held only in this class, unlike the four views passed to the
     * base constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView cardText;
    private long mDirtyFlags = -1L;

    public WeeklySummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WeeklySummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
          , (View) bindings[5]
    , (ImageView) bindings[3]
  , (ImageView) bindings[4]
  , (ImageView) bindings[2]
  );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardText = (TextView) bindings[1];
        this.cardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 98 sets the card and 41 the label; any other id returns false.
        if (98 == variableId){
            setCard((WeeklySummaryCard) variable);
        }
        else if (41 == variableId){
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCard(@Nullable WeeklySummaryCard card) {
        this.summary = card;
        // Locked because executeBindings reads and clears mDirtyFlags under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setCard during this pass starts a new
            // rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WeeklySummaryCard summary = this.summary;

        String text = null;

        // Mask 0x5 is bit 1 plus bit 4. Example: invalidateAll before any card is set leaves text
        // null, so cardText gets null text.
        if ((dirtyFlags & 0x5L) != 0) {
            if (summary != null) {
                text = summary.getText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.cardText, text);
        }
    }

    public void setLabel(@Nullable String label) {
        this.subtitle = label;
    }
}
