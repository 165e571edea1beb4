/*
 * Binds a conversation header's title into a ConstraintLayout row, and passes that row's two image
 * views up to the superclass. setHeader stores the model, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings copies and clears the flags
 * under the lock. If either bit was set, it reads the title and writes it to the TextView. The
 * flags are shared across threads, and every access to them synchronizes on this.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.R;
import com.miretra.android.data.model.conversations.ConversationGeneralHeader;

public class ConversationHeaderBinding6 extends ConversationHeaderBinding5  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_app_icon, 2);
        sViewsWithIds.put(R.id.iv_arrow_icon, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.widget.TextView titleView;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending until invalidateAll narrows
     * it to 0x2 at the end of construction.
     */
    private long dirtyFlags = -1;
    public ConversationHeaderBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the view tree under root; the casts below depend
        // on 0 being the root, 1 the title and 2 and 3 the image views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConversationHeaderBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the title is written even if no header is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit and 0x1 the header bit; executeBindings tests both
            // through the mask 0x3.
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
        // 98 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (98 == variableId) {
            setHeader((ConversationGeneralHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable ConversationGeneralHeader Header) {
        this.header = Header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setHeader call made during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConversationGeneralHeader header = this.header;
        java.lang.String headerTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null header leaves headerTitle null, so the title text is cleared.
                if (header != null) {
                    // read header.title
                    headerTitle = header.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, headerTitle);
        }
    }
}
