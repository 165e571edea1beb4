/*
 * Binds a LinearLayout root holding an included common_toolbar binding, three
 * ProfileEmojiTopperLayout views, a header Group, a Barrier, a title TextView and a
 * SwipeRefreshLayout with a RecyclerView, all handed typed to the parent. No model values are
 * bound: executeBindings only clears the mask and runs the toolbar binding's pending work.
 * invalidateAll, setLifecycleOwner, executeBindings and hasPendingBindings each also act on
 * headerView, so the toolbar binding follows this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.binding.BaseButtonImageBinding;
import com.miretra.android.R;
import com.miretra.android.view.widgets.ProfileEmojiTopperLayout;

public class ProfileTopperBinding extends TopSupportersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout root;


    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(10);
        // The common_toolbar layout included inside the root (slot 0) becomes a binding in slot 1;
        // the id table fills slots 2 to 9.
        sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1}, new int[] {
                R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_topper, 2);
        sViewsWithIds.put(R.id.second_topper, 3);
        sViewsWithIds.put(R.id.third_topper, 4);
        sViewsWithIds.put(R.id.group_topper_header, 5);
        sViewsWithIds.put(R.id.br_top, 6);
        sViewsWithIds.put(R.id.txt_other_member_title, 7);
        sViewsWithIds.put(R.id.swipe_refresh, 8);
        sViewsWithIds.put(R.id.recycler_supporters, 9);
    }


    public ProfileTopperBinding(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProfileTopperBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // One observed local field, the toolbar binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (Barrier) bindings[6]
                , (ProfileEmojiTopperLayout) bindings[2]
                , (Group) bindings[5]
                , (RecyclerView) bindings[9]
                , (ProfileEmojiTopperLayout) bindings[3]
                , (SwipeRefreshLayout) bindings[8]
                , (ProfileEmojiTopperLayout) bindings[4]
                , (BaseButtonImageBinding) bindings[1]
                , (TextView) bindings[7]
        );
        // -1 marks every bit dirty until invalidateAll, at the end of this constructor, narrows
        // the mask to 0x2.
        this.mDirtyFlags = -1L;
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        // Registers this binding as the toolbar binding's container, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(this.headerView);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated as well, so both rewrite their views on the next
        // pass.
        this.headerView.invalidateAll();
        requestRebind();
    }


    /**
     * Field id 0 sets bit 0x1 and returns true, which requests a rebind; other ids return false
     * and leave the mask as is.
     */
    private boolean onChangeTopperData(BaseButtonImageBinding TopperData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopperData((BaseButtonImageBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read, since no view here depends on which bit was set.
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
        executeBindingsOn(this.headerView);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind also counts as pending for this binding.
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
