/*
 * Binds a ConversationGeneralHeader to a LinearLayout with two TextViews: the first shows the
 * header's title and the second shows its total in parentheses. setHeader, or setVariable with id
 * 98, stores the header, sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings then
 * takes the flags and writes both views. The constructor has to call invalidateAll so that the
 * first pass writes the views before any header is set. No observable field is registered, so a
 * change inside a header object shows only after setHeader is called again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.data.model.conversations.ConversationGeneralHeader;

public class ConversationHeaderBinding4 extends ConversationHeaderBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView headerTitle;
    private final TextView titleText;

    // bit 0: header, bit 1: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConversationHeaderBinding4(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: slot 0 holds the container, slot 1 the title view
        // and slot 2 the total view, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConversationHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headerTitle = (TextView) bindings[1];
        this.headerTitle.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setHeader that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ConversationGeneralHeader header = this.mHeader;
        Object headerTotal = null;
        // "(" + (header.getTotal()) + ")"
        String headerTotalHeaderGetTotal = null;
        // This local String shadows the headerTitle TextView field, so the view is reached through
        // this.headerTitle below.
        String headerTitle = null;

        // Either bit, a header change or a full invalidation, recomputes both strings. A total of
        // 5 gives "(5)"; with a null header both values stay null and the second view reads
        // "(null)".
        if ((dirtyFlags & 0x3L) != 0) {
                if (header != null) {
                    // read header.getTotal()
                    headerTotal = header.getTotal();
                    // read header.getTitle()
                    headerTitle = header.getTitle();
                }
                // read "(" + (header.getTotal())
                headerTotalHeaderGetTotal = "(" + headerTotal;
                // read ("(" + (header.getTotal())) + ")"
                headerTotalHeaderGetTotal = headerTotalHeaderGetTotal + ")";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerTitle, headerTitle);
            TextViewBindingAdapter.setText(this.titleText, headerTotalHeaderGetTotal);
        }
    }

    @Override
    public void setHeader(ConversationGeneralHeader Header) {
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change fires before the rebind is scheduled. Only the flag update is inside
        // the lock, not the field write.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (98 == variableId) {
            setHeader((ConversationGeneralHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
