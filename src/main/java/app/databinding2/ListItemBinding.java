/*
 * Maps a list item layout onto the base class icon and four text views, with a ConstraintLayout at
 * the root, and binds no data to them. Views are placed in a six-slot array by the ids in
 * sViewsWithIds and read back by slot in the private constructor, so a slot number changed in one
 * place must change in the other.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ListItemBinding extends ItemBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.item_icon, 1);
        sViewsWithIds.put(ViewIds.count_text, 2);
        sViewsWithIds.put(ViewIds.subtitle_text, 3);
        sViewsWithIds.put(ViewIds.time_text, 4);
        sViewsWithIds.put(ViewIds.title_text, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: titleText is slot 5, subtitleText 3,
        // timeText 4 and countText 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
