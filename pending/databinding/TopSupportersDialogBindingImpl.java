/*
 * Binds a top-supporters dialog that declares no variables, so the binding supplies typed view
 * references and a rebind that changes nothing. The static map places ten views with ids at slots
 * 1 to 10, among them three topper layouts, a barrier, a group and a supporters list, and
 * mapBindings finds the root without an id at slot 0. The constructor hands the views to the base
 * class, tags the root with this binding and marks it dirty.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.view.widgets.ProfileEmojiTopperLayout;

public class TopSupportersDialogBindingImpl extends TopSupportersDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    /**
     * The root CoordinatorLayout has no id and is kept so its layout tag can be cleared.
     */
    private final CoordinatorLayout mboundView0;

    static {
        sViewsWithIds.put(com.miretra.android.R.id.txt_dialog_title, 1);
        sViewsWithIds.put(com.miretra.android.R.id.img_dialog_close, 2);
        sViewsWithIds.put(com.miretra.android.R.id.first_topper, 3);
        sViewsWithIds.put(com.miretra.android.R.id.second_topper, 4);
        sViewsWithIds.put(com.miretra.android.R.id.third_topper, 5);
        sViewsWithIds.put(com.miretra.android.R.id.group_topper_header, 6);
        sViewsWithIds.put(com.miretra.android.R.id.br_top, 7);
        sViewsWithIds.put(com.miretra.android.R.id.txt_other_member_title, 8);
        sViewsWithIds.put(com.miretra.android.R.id.recycler_supporters, 9);
        sViewsWithIds.put(com.miretra.android.R.id.txt_view_all, 10);
    }

    public TopSupportersDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing only resets the flag, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for the whole layout; only hasPendingBindings reads the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TopSupportersDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 are the first, second and third topper layouts, passed in the base
        // class's own order with the barrier first.
        super(bindingComponent, root, 0, (Barrier) bindings[7], (ProfileEmojiTopperLayout) bindings[3],
                (Group) bindings[6], (ImageView) bindings[2], (RecyclerView) bindings[9],
                (ProfileEmojiTopperLayout) bindings[4], (ProfileEmojiTopperLayout) bindings[5],
                (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[10]);
        mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, since the layout has no variable to receive it.
        return true;
    }
}
