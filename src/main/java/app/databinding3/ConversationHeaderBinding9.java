/*
 * Binds a conversation header layout whose only content is an included review header. Setting the
 * header stores it, marks bit 0x1 and schedules a rebind; executeBindings forwards the header to
 * the included binding and then runs that binding. Nothing is observed for property changes, so a
 * new or changed header shows only after it is set again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.data.model.conversations.ConversationGeneralHeader;

public class ConversationHeaderBinding9 extends ConversationHeaderBinding8 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root LinearLayout at 0 and the included review header binding at 1; there
        // are no id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0,
            new String[] {"review_header"},
            new int[] {1},
            new int[] {com.miretra.android.R.layout.review_header});
        sViewsWithIds = null;
    }
    // views
    private final ConversationHeaderBinding3 reviewHeader;
    private final LinearLayout rootLayout;
    // one bit for the header, 0x2 requests a full rebind
    private long dirtyFlags = -1L;

    public ConversationHeaderBinding9(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConversationHeaderBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        reviewHeader = (ConversationHeaderBinding3) bindings[1];
        // Marks the included binding as contained, so its rebind requests go through this binding.
        setContainedBinding(reviewHeader);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reviewHeader.setLifecycleOwner(lifecycleOwner);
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

    public void setHeader(ConversationGeneralHeader Header) {
        this.mHeader = Header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConversationGeneralHeader header = this.mHeader;

        // 0x3 covers the header bit and the full-rebind bit; after invalidateAll (0x2) the current
        // header, possibly null, is passed down again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.reviewHeader.setHeader(header);
        }
        ViewDataBinding.executeBindingsOn(reviewHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (reviewHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The included binding is invalidated too, so the next pass recomputes both.
                dirtyFlags = 0x2L;
        }
        reviewHeader.invalidateAll();
        requestRebind();
    }

}
