/*
 * Supplies ProfileDetailBinding2 with the nineteen views of a share-and-conversation screen. These
 * include the toolbar, a pack-details image, the conversation list, the interested, done and
 * start-conversation panels, a preview, several texts and a barrier. Eighteen views are found by
 * id, and the root ConstraintLayout fills slot 0. Nothing is bound from data, so the real work is
 * the lookup during construction. executeBindings, hasPendingBindings and invalidateAll only
 * manage the single dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ShareConversationBinding extends ProfileDetailBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps ids to slots 1 to 18 in the mapBindings array. The size passed below must be larger
        // than the highest slot, or that view would not fit in the array.
        sViewsWithIds = new SparseIntArray();
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.toolbar, 1);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.toolbar_icon, 2);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.share_pack_details, 3);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.line_divider, 4);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.rv_conversation, 5);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.rl_interested, 6);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_interested, 7);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_cancel, 8);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.rl_interested_done, 9);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_done_pending, 10);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_desc, 11);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.cl_start_conversation, 12);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.rl_start_conversation, 13);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.rl_preview, 14);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_preview, 15);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.online, 16);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.tv_bottomText, 17);
        ShareConversationBinding.sViewsWithIds.put(com.miretra.android.R.id.barrier11, 18);
    }

    public ShareConversationBinding(final DataBindingComponent bindingComponent, final View view) {
        // 19 is the slot count: the root at 0 plus the eighteen views mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, ShareConversationBinding.sIncludes, ShareConversationBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole bind pass, after which hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private ShareConversationBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // barrier from slot 18 comes first and the root from slot 0 second. Moving a view to
        // another slot in the static block means changing its index here as well.
        super(bindingComponent, view, 0, (Barrier) array[18], (ConstraintLayout) array[0], (ConstraintLayout) array[12], (View) array[4], (TextView) array[16], (ConstraintLayout) array[6], (ConstraintLayout) array[9], (RelativeLayout) array[14], (LinearLayout) array[13], (RecyclerView) array[5], (ImageView) array[3], (ConstraintLayout) array[1], (ImageView) array[2], (TextView) array[17], (TextView) array[8], (TextView) array[11], (TextView) array[10], (TextView) array[7], (TextView) array[15]);
        // Only the root is untagged. Its tag is the marker that mapBindings read.
        this.topLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed here, so every field change is reported as ignored.
        switch (n) {
            default: {
                return false;
            }
        }
    }
}
