/*
 * Fills a heading row from a DataItem. setVariable stores the item in the inherited item field and
 * sets the single dirty bit, then executeBindings writes its title and subtitle into views the
 * constructor took from the mapped bindings array. The dirty flag, read and cleared under this
 * object's lock, is the only state the two share.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.flow.conversations.model.DataItem;

/**
 * Binding of the view_header_library_packs_adapter layout, over the fields and setters of
 * ConversationItemBinding. Its views are found by id.
 */
public class ConversationItemBinding2 extends ConversationItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the inflated root view itself; the view with id root still gets its own slot,
        // 1, and the three text ids take 2 to 4.
        sViewsWithIds.put(com.miretra.android.R.id.root, 1);
        sViewsWithIds.put(com.miretra.android.R.id.title_text, 2);
        sViewsWithIds.put(com.miretra.android.R.id.subtitle_text, 3);
        sViewsWithIds.put(com.miretra.android.R.id.time_text, 4);
    }

    private long mDirtyFlags = -1L;

    public ConversationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConversationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 98 is taken. A non-null object that is not a DataItem fails the cast with
        // ClassCastException, while null passes and is stored.
        if (98 == variableId) {
            this.item = (DataItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy then clear under the lock, so a bit set by a later setVariable is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The recommended section's heading and its line below.
        if (dirtyFlags != 0) {
            // A null item still writes null into both views rather than leaving their old text.
            // For example, a title of Picks with a null subtitle puts Picks in titleText and hands
            // null to setTextOrHide.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, item != null ? item.getTitle() : null);
            app.binding.AppBindingKt.setTextOrHide(subtitleText, item != null ? item.getSubTitle() : null);
        }
    }
}
