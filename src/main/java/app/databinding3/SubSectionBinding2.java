/*
 * Ties an inflated single-row pack item to the view fields of SubSectionBinding and accepts one
 * variable. The public constructor has the data binding library collect the root and eight
 * id-tagged views into a nine-slot array. The private constructor passes slots 1 to 8 up as two
 * cards, a relative layout, a linear layout, an image and three text views. setVariable stores a
 * SubSectionItem in the inherited field without marking anything dirty, and executeBindings only
 * clears the lock-guarded flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.miretra.android.flow.conversations.model.SubSectionItem;

/**
 * Binding of the packs_item_single_row_layout layout, over the fields and setters of
 * SubSectionBinding. The layout's variables are stored for the code that reads them; its views are
 * found by id.
 */
public class SubSectionBinding2 extends SubSectionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both cards use the CardView cast, so swapping slots 1 and 2 would pass them to the
        // superclass in reverse order without any cast error.
        sViewsWithIds.put(com.miretra.android.R.id.left_card, 1);
        sViewsWithIds.put(com.miretra.android.R.id.right_card, 2);
        sViewsWithIds.put(com.miretra.android.R.id.section_container, 3);
        sViewsWithIds.put(com.miretra.android.R.id.section_text_layout, 4);
        sViewsWithIds.put(com.miretra.android.R.id.section_icon, 5);
        sViewsWithIds.put(com.miretra.android.R.id.section_title, 6);
        sViewsWithIds.put(com.miretra.android.R.id.section_subtitle, 7);
        sViewsWithIds.put(com.miretra.android.R.id.section_time, 8);
    }

    private long mDirtyFlags = -1L;

    public SubSectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SubSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (CardView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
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
        // Only id 98 is accepted; any other id returns false and leaves the field unchanged.
        if (98 == variableId) {
            // A null value passes the cast and clears the item; a non-null value of another type
            // throws ClassCastException.
            this.mSubSectionItem = (SubSectionItem) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
